/*
 * Tests two card form widgets on a plain Robolectric activity with no server: the address picker
 * and the generic edit-select list. Addresses are built from JSON by the local helper, so each
 * test sets its own ids and texts. One test binds the same one-item list twice and expects a
 * single chosen id. The other adds an item to an empty list, checks which views show, and ticks
 * the item with a click.
 */
package net.vellarex.club.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.vellarex.club.R;
import net.vellarex.club.card.widget.CardEditSelectView;
import net.vellarex.club.card.widget.CardSelectAddressView;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The card form's choice lists: what they show and what they hand back as chosen. */
@RunWith(RobolectricTestRunner.class)
public class CardSelectViewsTest {

    @Test
    public void aReloadedSingleAddressIsChosenOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardSelectAddressView view = new CardSelectAddressView(activity);

        // The list loads, and loads again when the user comes back from adding an address.
        view.onBind("Get_Card_User_Address", null, null, addresses("a1"), null, true);
        // Binding the same list again must not add a second choice, so the expected result is
        // [a1], not [a1, a1].
        view.onBind("Get_Card_User_Address", null, null, addresses("a1"), null, true);

        assertEquals(Arrays.asList("a1"), view.getSelectedAddress());
    }

    @Test
    public void addressesAddedToAnEmptyChoiceListShowAndCanBeTicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardEditSelectView<CardUserAddressInfo> view = new CardEditSelectView<>(activity);
        // Starting from an empty list puts the view in its empty state before addItem runs.
        view.setType(3, true).setData(new ArrayList<>());

        List<CardUserAddressInfo> added = addresses("a1");
        view.addItem(added);
        assertEquals(View.VISIBLE, view.findViewById(R.id.rv_select).getVisibility());
        // Checked with != VISIBLE, so either INVISIBLE or GONE passes.
        assertTrue(view.findViewById(R.id.ll_empty).getVisibility() != View.VISIBLE);

        // Clicking position 0 with the added item ticks it; the other arguments are passed as zero
        // or null.
        view.onClickItemView(0, added.get(0), 0, null, null, null);
        assertEquals(added, view.getSelectItems());
    }

    /**
     * Builds a JSON array with one object per id, each with an address of Harbour Street followed
     * by the id, and parses it with Gson. For ids a1 and a2 this gives two objects in that order.
     */
    private static List<CardUserAddressInfo> addresses(String... ids) {
        StringBuilder json = new StringBuilder("[");
        for (String id : ids) {
            // A comma goes before every object but the first. For a1 the builder holds only "[",
            // so its length is 1 and no comma is added; by a2 it is already longer.
            json.append(json.length() > 1 ? "," : "").append("{\"id\":\"").append(id).append("\",\"address\":\"Harbour Street ").append(id).append("\"}");
        }
        // The anonymous TypeToken subclass keeps the generic List type at run time, so Gson builds
        // CardUserAddressInfo elements rather than maps.
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<List<CardUserAddressInfo>>() { }.getType());
    }
}
