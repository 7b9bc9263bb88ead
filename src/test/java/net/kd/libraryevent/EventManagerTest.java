/*
 * Checks how EventManager delivers events through EventBus. A plain @Subscribe object receives an
 * event until it unregisters, and an empty or null action is not posted. An object with no
 * subscriber method is not registered. A BaseActivity screen is registered only between its
 * creation and its destruction. send builds each event from an action and data, and subscribers
 * receive it as an IEvent.
 */
package net.kd.libraryevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.R;
import net.kd.appcommon.TestCommonApplication;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestCommonApplication.class)
public class EventManagerTest {

    public static class Subscriber {
        final List<IEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(IEvent event) {
            // The tests read this list right after send, which relies on delivery happening on the
            // posting thread.
            events.add(event);
        }
    }

    /** A screen subscribes the way the program's screens do: @Subscribe on onEvent. */
    public static class EventActivity extends BaseActivity<CommonHolder> {
        final List<IEvent> events = new ArrayList<>();

        @Override
        public Object initRootView(LayoutInflater inflater, ViewGroup container) {
            // A layout resource id is returned as the root. The other init hooks stay empty
            // because only event handling is under test.
            return R.layout.app_inspector_layout_child_view;
        }

        @Override
        public void initLayout() {
        }

        @Override
        public void initEvent() {
        }

        @Override
        public void initData() {
        }

        @Subscribe
        @Override
        public void onEvent(IEvent event) {
            // super.onEvent runs first so the base screen still handles the event; the list
            // records what reached this screen.
            super.onEvent(event);
            events.add(event);
        }
    }

    @Test
    public void eventReachesARegisteredSubscriberUntilItUnregisters() {
        Subscriber subscriber = new Subscriber();
        EventManager.register(subscriber);
        EventManager.send("Test_Action", "payload");

        assertEquals(1, subscriber.events.size());
        assertEquals("Test_Action", subscriber.events.get(0).getAction());
        assertEquals("payload", subscriber.events.get(0).getData());

        // After unregister, a second send must leave the count at 1.
        EventManager.unregister(subscriber);
        EventManager.send("Test_Action", "again");
        assertEquals(1, subscriber.events.size());
    }

    @Test
    public void emptyActionIsNotPostedAndObjectsWithoutSubscribeAreNotRegistered() {
        Subscriber subscriber = new Subscriber();
        EventManager.register(subscriber);
        // Both an empty and a null action are dropped before posting, so the list stays empty.
        EventManager.send("", "payload");
        EventManager.send((String) null, "payload");
        assertTrue(subscriber.events.isEmpty());
        EventManager.unregister(subscriber);

        Object plain = new Object();
        // Registering an Object with no @Subscribe method must not throw, and it must leave the
        // object unregistered.
        EventManager.register(plain);
        assertFalse(EventManager.isRegistered(plain));
    }

    @Test
    public void screenReceivesEventsWhileAliveOnly() {
        // setup() runs create, start and resume, so the screen must already be registered by the
        // time it returns.
        ActivityController<EventActivity> controller = Robolectric.buildActivity(EventActivity.class).setup();
        EventActivity activity = controller.get();
        assertTrue(EventManager.isRegistered(activity));

        EventManager.send("Screen_Action", 5);
        assertEquals(1, activity.events.size());
        assertEquals(5, activity.events.get(0).getData());

        // Driving the screen through to destroy must unregister it, so the later send with data 6
        // is not counted.
        controller.pause().stop().destroy();
        assertFalse(EventManager.isRegistered(activity));
        EventManager.send("Screen_Action", 6);
        assertEquals(1, activity.events.size());
    }
}
