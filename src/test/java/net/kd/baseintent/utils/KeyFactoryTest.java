/*
 * Checks the factories that build keys from a declaring class and a name. Intent keys and event
 * actions are scoped by class and name and do not collide with each other. Cache keys are scoped
 * unless a flag asks for the bare name. Api tags are always the bare name. Request codes are
 * distinct and fit in the low 16 bits.
 */
package net.kd.baseintent.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import net.kd.basecache.utls.CacheKeyFactory;
import net.kd.baseevent.util.EventActionFactory;
import net.kd.basenetwork.utils.NetWorkApiFactory;
import net.kd.constantdata.utils.RequestCodeFactory;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.constantintent.intent.CommonWebIntent;

/**
 * Keys made from a declaring class and a name: intent keys, event actions, cache keys, api tags
 * and request codes.
 */
public class KeyFactoryTest {

    /**
     * The two empty interfaces only serve as distinct declaring classes to scope keys by.
     */
    private interface PageIntent {
    }

    private interface OtherIntent {
    }

    @Test
    public void intentKeysAreScopedByTheirDeclaringClass() {
        // The same class and name give equal keys, while a change of either the class or the name
        // gives a different one.
        String key = IntentKeyFactory.create(PageIntent.class, "Id");
        assertEquals(key, IntentKeyFactory.create(PageIntent.class, "Id"));
        assertNotEquals(key, IntentKeyFactory.create(OtherIntent.class, "Id"));
        assertNotEquals(key, IntentKeyFactory.create(PageIntent.class, "Title"));
        // The public Url constant must equal what the factory makes for that class and name.
        assertEquals(IntentKeyFactory.create(CommonWebIntent.class, "Url"), CommonWebIntent.Url);
    }

    @Test
    public void eventActionsNeverMatchIntentKeysOfTheSameName() {
        // Same class and name as the intent key above, yet the action must differ from it and stay
        // stable across calls.
        String action = EventActionFactory.createNotify(PageIntent.class, "Id");
        assertNotEquals(IntentKeyFactory.create(PageIntent.class, "Id"), action);
        assertEquals(action, EventActionFactory.createNotify(PageIntent.class, "Id"));
        assertNotEquals(CommonTipEvent.Confirm, CommonTipEvent.Cancel);
    }

    @Test
    public void cacheKeysAreScopedUnlessAskedToBeShared() {
        String scoped = CacheKeyFactory.create(PageIntent.class, "Version");
        // Leaving the flag out behaves as passing true.
        assertEquals(scoped, CacheKeyFactory.create(PageIntent.class, "Version", true));
        assertNotEquals(scoped, CacheKeyFactory.create(OtherIntent.class, "Version"));
        // Unscoped keys are the bare name, so two classes share the stored value.
        assertEquals("Version", CacheKeyFactory.create(PageIntent.class, "Version", false));
        assertEquals(CacheKeyFactory.create(PageIntent.class, "Version", false),
                CacheKeyFactory.create(OtherIntent.class, "Version", false));
        // Keys of one class share a prefix, which removeKeyOfPre relies on.
        assertTrue(CacheKeyFactory.create(PageIntent.class, "Platform_Info_Wechat")
                .startsWith(CacheKeyFactory.create(PageIntent.class, "Platform_Info")));
    }

    @Test
    public void apiTagsAreTheBareNameThatResultsAreMatchedBy() {
        // The tag ignores the class and is the name exactly as given.
        assertEquals("Get_Comment_By_Article_Id", NetWorkApiFactory.create(PageIntent.class, "Get_Comment_By_Article_Id"));
    }

    @Test
    public void requestCodesAreDistinctAndFitInSixteenBits() {
        Set<Integer> codes = new HashSet<>();
        // Makes 100 codes; add returns false on a repeat, which fails the test.
        for (int i = 0; i < 100; i++) {
            int code = RequestCodeFactory.create();
            assertTrue(codes.add(code));
            // Masking with 0xffff0000 must leave zero, so each code lies in 0 to 65535.
            assertEquals(0, code & 0xffff0000);
        }
    }
}
