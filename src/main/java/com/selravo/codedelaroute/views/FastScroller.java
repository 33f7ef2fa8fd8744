/*
 * Draws a bubble and a handle side by side next to a RecyclerView and keeps them in step with it
 * both ways. When the list scrolls on its own, the scroll listener moves the handle to the
 * matching fraction of this view's height. While the handle is dragged, onTouchEvent turns the
 * finger's height into a fraction, moves the handle and bubble there, and scrolls the list to the
 * row at that fraction. setRecyclerView must be called before a drag can start. The list's adapter
 * must implement BubbleTextGetter and its layout manager must be a LinearLayoutManager.
 */
package com.selravo.codedelaroute.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A handle beside a list: dragging it scrolls the list, and a bubble shows the adapter's
 * BubbleTextGetter text for the row reached.
 */
public class FastScroller extends LinearLayout {

    private static final int HANDLE_COLOR = Color.GRAY;
    private static final int HANDLE_DRAGGED_COLOR = 0xFF1565C0;

    private final TextView bubble;
    private final View handle;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Skipped while dragging, so scroll events caused by the drag itself do not pull the
            // handle away from the finger.
            if (!handle.isSelected()) {
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                // With a scroll range of 2000 and an extent of 500, the movable range is 1500 and
                // an offset of 750 gives 0.5; a list that fits on screen has range 0, which pins
                // the handle to the top.
                setPosition(range > 0 ? rv.computeVerticalScrollOffset() / (float) range : 0);
            }
        }
    };

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        float dp = getResources().getDisplayMetrics().density;

        bubble = new TextView(context);
        bubble.setBackgroundColor(HANDLE_DRAGGED_COLOR);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(20);
        bubble.setGravity(Gravity.CENTER);
        bubble.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        bubble.setVisibility(INVISIBLE);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (40 * dp)));

        handle = new View(context);
        handle.setBackgroundColor(HANDLE_COLOR);
        addView(handle, new LayoutParams((int) (12 * dp), (int) (40 * dp)));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the handle's column starts a drag; the rest lets the list have the touch.
                if (recyclerView == null || event.getX() < handle.getX()) {
                    return false;
                }
                handle.setSelected(true);
                handle.setBackgroundColor(HANDLE_DRAGGED_COLOR);
                // fall through: the handle jumps to the finger
            case MotionEvent.ACTION_MOVE:
                // A finger at 300 in a 600-tall view gives 0.5; touches above or below the view
                // clamp to 0 or 1.
                float proportion = Math.max(0, Math.min(1, event.getY() / getHeight()));
                setPosition(proportion);
                scrollTo(proportion);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                handle.setBackgroundColor(HANDLE_COLOR);
                bubble.setVisibility(INVISIBLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(float proportion) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }
        // With 10 rows, 0.5 gives row 5, while 1.0 would give 10 and is cut back to the last row,
        // 9.
        int position = Math.min(count - 1, (int) (proportion * count));
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        bubble.setText(((BubbleTextGetter) adapter).getTextToShowInBubble(position));
        bubble.setVisibility(VISIBLE);
    }

    private void setPosition(float proportion) {
        float y = proportion * (getHeight() - handle.getHeight());
        handle.setY(y);
        bubble.setY(y);
    }
}
