/*
 * Drives the revision screens (category lists, sign lists, sign details and code search) the way a
 * user would, through the Screens helpers. titles() binds every adapter position to a fresh view
 * holder, so it sees all rows, including rows not laid out on screen. filter() types into the
 * screen's filter field and runs the looper, so the list is already filtered when it is read.
 * Navigation helpers open the next screen from the intent the current one fired, so extras such as
 * category and position are carried along exactly.
 */
package com.selravo.codedelaroute;

import static com.selravo.codedelaroute.Screens.click;
import static com.selravo.codedelaroute.Screens.dialog;
import static com.selravo.codedelaroute.Screens.idle;
import static com.selravo.codedelaroute.Screens.next;
import static com.selravo.codedelaroute.Screens.open;
import static com.selravo.codedelaroute.Screens.start;
import static com.selravo.codedelaroute.Screens.tap;
import static com.selravo.codedelaroute.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selravo.codedelaroute.activities.CategorieActivity;
import com.selravo.codedelaroute.activities.DetailsActivity;
import com.selravo.codedelaroute.activities.MainActivity;
import com.selravo.codedelaroute.activities.PanneauActivity;
import com.selravo.codedelaroute.activities.SearchPanneauActivity;
import com.selravo.codedelaroute.model.Categorie;
import com.selravo.codedelaroute.model.Content;
import com.selravo.codedelaroute.model.Panneau;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReviseTest {

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.cardList);
    }

    /**
     * The titles of the rows on screen, bound by the list's adapter.
     */
    private static List<String> titles(Activity activity) {
        RecyclerView list = list(activity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A new holder is made and bound for each position so that rows outside the visible
            // window are read too; view type 0 is used for every row.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static void filter(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.filter)).setText(text);
        // Runs the looper so that the filter's text watcher and the list update finish before the
        // caller reads titles.
        idle();
    }

    private static Activity categories() {
        return open(open(start(MainActivity.class), R.id.button_reviser), R.id.button_categories);
    }

    private static Activity search() {
        return open(open(start(MainActivity.class), R.id.button_reviser), R.id.button_search);
    }

    /**
     * Taps the given row and returns the screen that tap started.
     */
    private static Activity tapped(Activity activity, int row) {
        tap(list(activity), row);
        return next(activity);
    }

    /**
     * Leaves the screen for another one and comes back to it.
     */
    private static void comeBack(Activity activity) {
        // Calls pause, stop, restart, start and resume in the order Android uses when the user
        // leaves a screen and returns, then runs the looper so that anything posted during resume
        // has run.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    private static Activity signsOf(Categorie.Type type) {
        Activity categories = categories();
        // Finds the category's row by its title on the top-level list; if the title is missing,
        // indexOf gives -1 and the tap fails.
        return tapped(categories, titles(categories).indexOf(Content.categorieForType(type).title));
    }

    @Test
    public void categoriesOpenTheirSubListsOrTheirSigns() {
        Activity categories = categories();
        assertEquals(CategorieActivity.class, categories.getClass());
        // The top-level list has 20 rows, the same count StartTest checks in Content.CATEGORIES.
        assertEquals(20, titles(categories).size());

        categories.onOptionsItemSelected(new RoboMenuItem(R.id.action_infos));
        // The info menu item opens a dialog titled with cat_title.
        assertEquals(categories.getString(R.string.cat_title), dialog().getTitleView().getText().toString());

        // Some rows open another CategorieActivity with sub-categories, such as row 2 with 5 rows
        // and row 13 with 3, while other rows open a sign list.
        Activity b = tapped(categories, 2);
        assertEquals(CategorieActivity.class, b.getClass());
        assertEquals(5, titles(b).size());
        Activity id = tapped(categories, 13);
        assertEquals(3, titles(id).size());

        Activity signs = tapped(b, 1);
        assertEquals(PanneauActivity.class, signs.getClass());
        // The sign list holds exactly the signs Content gives for that category.
        assertEquals(Content.panneauxForCategorie(Categorie.Type.B_O).size(), titles(signs).size());
    }

    @Test
    public void categoryFilterKeepsTitlesHoldingTheText() {
        Activity categories = categories();
        filter(categories, "OBLIG");
        // "OBLIG" matches none of the top-level titles but two of the sub-category titles below,
        // and the match ignores case.
        assertTrue(titles(categories).isEmpty());

        Activity b = tapped(categories(), 2);
        filter(b, "OBLIG");
        assertEquals(2, titles(b).size());
        for (String title : titles(b)) {
            assertTrue(title, title.toLowerCase().contains("oblig"));
        }
        // A single space brings back all five rows.
        filter(b, " ");
        assertEquals(5, titles(b).size());
    }

    @Test
    public void categorySignsShowImageTitleAndFirstLine() {
        Activity signs = signsOf(Categorie.Type.A);
        List<Panneau> expected = Content.panneauxForCategorie(Categorie.Type.A);
        assertEquals(expected.size(), titles(signs).size());

        // Uses the live row at position 0 rather than a fresh holder, so it checks what is
        // actually drawn: code, short description and image resource.
        View row = list(signs).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("A1a", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(expected.get(0).shortDesc(), ((TextView) row.findViewById(R.id.description)).getText().toString());
        assertEquals(Panneau.Type.A1a.drawable,
                shadowOf(((android.widget.ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());

        filter(signs, "a1");
        // A lower-case "a1" narrows the list and matches codes regardless of case.
        assertTrue(titles(signs).size() < expected.size());
        for (String title : titles(signs)) {
            assertTrue(title, title.toLowerCase().contains("a1"));
        }
    }

    @Test
    public void detailsStepThroughTheCategory() {
        Activity details = tapped(signsOf(Categorie.Type.A), 0);
        assertEquals(DetailsActivity.class, details.getClass());
        Panneau first = Content.panneauForCategorieAndId(Categorie.Type.A, 0);
        assertEquals(first.title, text(details, R.id.title));
        assertEquals(first.description, text(details, R.id.description));
        // "Previous" is disabled on the first sign of a category.
        assertFalse(details.findViewById(R.id.button_previous).isEnabled());

        click(details, R.id.button_next);
        assertEquals("A1b", text(details, R.id.title));
        click(details, R.id.button_previous);
        assertEquals("A1a", text(details, R.id.title));

        // Position 3 is the last sign of Dp: "Next" is disabled there, and clicking it anyway
        // leaves the same sign shown.
        Activity last = tapped(signsOf(Categorie.Type.Dp), 3);
        assertFalse(last.findViewById(R.id.button_next).isEnabled());
        click(last, R.id.button_next);
        assertEquals(Content.panneauForCategorieAndId(Categorie.Type.Dp, 3).title, text(last, R.id.title));
    }

    @Test
    public void filteredSignOpensItsOwnDetails() {
        Activity signs = signsOf(Categorie.Type.A);
        filter(signs, "A1c");
        assertEquals(1, titles(signs).size());

        Activity details = tapped(signs, 0);
        assertEquals("A1c", text(details, R.id.title));
        // With a filtered list, the details screen gets the sign's position in the full category
        // (A1c is at 2), so "Next" goes on to A1d, which the filter had hidden.
        assertEquals(2, details.getIntent().getIntExtra(Categorie.PARAM_POSITION, -1));
        click(details, R.id.button_next);
        assertEquals("A1d", text(details, R.id.title));

        // Leaving and returning keeps both the typed filter and the filtered list, and row 0 still
        // opens A1c.
        comeBack(signs);
        assertEquals("A1c", text(signs, R.id.filter));
        assertEquals(1, titles(signs).size());
        assertEquals("A1c", text(tapped(signs, 0), R.id.title));
    }

    @Test
    public void searchByCodePrefixAndReset() {
        Activity search = search();
        assertEquals(SearchPanneauActivity.class, search.getClass());
        // The search screen starts with all 650 signs.
        assertEquals(650, titles(search).size());

        // The search matches a code prefix regardless of case: "b22" gives B22a then B22c, in that
        // order.
        filter(search, "b22");
        assertEquals(2, titles(search).size());
        assertEquals("B22a", titles(search).get(0));
        assertEquals("B22c", titles(search).get(1));

        Activity details = tapped(search, 1);
        Panneau b22c = Content.panneauForType(Panneau.Type.B22c);
        Categorie.Type categorie = Content.categorieForPanneau(b22c);
        // Details opened from search receive the category and in-category position that Content
        // computes for the sign, not the row index in the search results.
        assertEquals(categorie, details.getIntent().getSerializableExtra(Categorie.PARAM));
        assertEquals(Content.positionInCategorieForPanneau(categorie, b22c),
                details.getIntent().getIntExtra(Categorie.PARAM_POSITION, -1));
        assertEquals("B22c", text(details, R.id.title));

        filter(search, "CE5");
        for (String title : titles(search)) {
            assertTrue(title, title.startsWith("CE5"));
        }
        // The reset menu item clears the filter field and brings back all 650 signs.
        search.onOptionsItemSelected(new RoboMenuItem(R.id.action_raz));
        assertEquals("", text(search, R.id.filter));
        assertEquals(650, titles(search).size());
    }

    private static void drag(View scroller, float fromY, float toY) {
        // Touches one pixel inside the right edge, where the fast scroller's handle is. The
        // gesture sends a down and a move but no up, and running the looper afterwards lets the
        // scroll and the bubble update.
        float x = scroller.getWidth() - 1;
        long now = SystemClock.uptimeMillis();
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        idle();
    }

    @Test
    public void fastScrollerDragsLongListsAndShowsTheBubble() {
        Activity search = search();
        ViewGroup scroller = (ViewGroup) search.findViewById(R.id.fastscroller);
        assertEquals(View.VISIBLE, scroller.getVisibility());

        // Dragging from top to bottom scrolls to the end: 649 is the last position of a 650-item
        // list, and the bubble shows that sign's code.
        drag(scroller, 0, scroller.getHeight());
        LinearLayoutManager layout = (LinearLayoutManager) list(search).getLayoutManager();
        assertEquals(649, layout.findLastVisibleItemPosition());
        TextView bubble = (TextView) scroller.getChildAt(0);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("SR50", bubble.getText().toString());

        // Dragging up to half the height moves the list, and the bubble follows the code of the
        // first visible row.
        drag(scroller, scroller.getHeight(), scroller.getHeight() / 2f);
        int middle = layout.findFirstVisibleItemPosition();
        assertEquals(Content.allPanneaux().get(middle).type.name(), bubble.getText().toString());

        Activity b = tapped(categories(), 2);
        // A short list, such as the five B sub-categories, keeps its fast scroller hidden.
        assertEquals(View.INVISIBLE, b.findViewById(R.id.fastscroller).getVisibility());
    }
}
