/*
 * Shows InvestmentFileSelectView in a bare activity with one uploaded file and taps that file's
 * close icon. EventManager delivers the events posted by the tap to a Deletes subscriber. Deletes
 * is registered only around the tap and keeps the data of events tagged
 * Delete_Upload_File_Position. The test then checks that exactly one such event carried the file,
 * with its positions set.
 */
package net.vellarex.club.investment;

import static net.vellarex.club.ScreenTests.await;
import static net.vellarex.club.ScreenTests.findText;
import static net.vellarex.club.ScreenTests.shown;
import static net.vellarex.club.ScreenTests.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseevent.IEvent;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.R;
import net.vellarex.club.commoninvestment.bean.InvestmentFileSelectInfo;
import net.vellarex.club.commoninvestment.event.InvestmentEvent;
import net.vellarex.club.investment.widget.InvestmentFileSelectView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-up form's attachment grid tells its screen which uploaded file the user deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestmentFileSelectViewTest {

    public static class Deletes {
        final List<Object> files = new ArrayList<>();

        @Subscribe
        public void onEvent(IEvent event) {
            if (event.isIt(InvestmentEvent.Delete_Upload_File_Position)) {
                files.add(event.getData());
            }
        }
    }

    @Test
    public void closeOnAnUploadedFileAsksToDeleteIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InvestmentFileSelectView grid = new InvestmentFileSelectView(activity);
        activity.setContentView(grid);
        List<InvestmentFileSelectInfo> files = new ArrayList<>();
        InvestmentFileSelectInfo file = new InvestmentFileSelectInfo("https://cdn.example/plan.pdf", "plan.pdf", "file");
        files.add(file);
        // Per the final asserts, the 3 passed with the list becomes the file's out position, and
        // its index 0 in the list becomes its in position.
        grid.setImageList(files, 3);
        await(() -> shown(findText(grid, "plan.pdf")));
        Deletes deletes = new Deletes();
        EventManager.register(deletes);

        // The close icon is looked up in the same item that holds the file-name text.
        tap(((View) findText(grid, "plan.pdf").getParent()).findViewById(R.id.iv_close));

        EventManager.unregister(deletes);
        assertEquals(1, deletes.files.size());
        assertEquals(file, deletes.files.get(0));
        assertEquals(3, file.getOutPosition());
        assertEquals(0, file.getInPosition());
    }
}
