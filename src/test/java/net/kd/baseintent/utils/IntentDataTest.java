/*
 * Saves a value under a key into an intent and reads it back by that key, both on the same intent
 * and after the intent's data has gone through a Bundle into a new intent, as happens when a
 * screen is recreated.
 */
package net.kd.baseintent.utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Values a screen saves into its intent under its own key, read back as the screen's i(...) does.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentDataTest {

    @Test
    public void aValueSavedUnderAKeyIsReadBackByThatKey() throws Exception {
        Intent intent = new Intent();
        // Stores "Meeting" under the key "Title" in the intent itself.
        IntentData.INSTANCE.saveIntent(intent, "Title", "Meeting");

        // Reads the value back, typed as String, by the same key.
        assertEquals("Meeting", IntentData.$(intent, String.class, "Title"));
    }

    @Test
    public void aValueSavedUnderAKeySurvivesTheScreenBeingRecreated() throws Exception {
        Intent intent = new Intent();
        IntentData.INSTANCE.saveIntent(intent, "Title", "Meeting");
        Bundle outState = new Bundle();
        // Copies the intent's saved data into the outgoing state Bundle.
        IntentData.onSaveInstanceState(intent, outState);

        // A new, empty intent stands for the recreated screen; it gets its data only from the
        // Bundle.
        Intent recreated = new Intent();
        IntentData.restoreIntent(recreated, outState);
        assertEquals("Meeting", IntentData.$(recreated, String.class, "Title"));
    }
}
