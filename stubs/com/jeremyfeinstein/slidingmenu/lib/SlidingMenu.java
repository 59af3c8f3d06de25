// Replaces the sliding menu library, which is not served.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.DrawerListener;

/**
 * Replaces the sliding menu library (com.jeremyfeinstein.slidingmenu.lib, not served) with the members the
 * home screen calls. The menu lies behind the content, on the left; opening slides the content to
 * the right by the behind width, closing slides it back. A swipe to the right from the left margin
 * opens it (touch mode margin), a touch on the uncovered content closes it.
 */
public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private static final int SLIDE_DURATION = 250;

    private View menu;
    private View content;
    private int behindWidth;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private boolean menuShowing;
    private DrawerListener closeListener;
    private float downX = -1;

    public SlidingMenu(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setMenu(View menuView) {
        if (menu != null) removeView(menu);
        menu = menuView;
        menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
        addView(menu, 0, new LayoutParams(behindWidth > 0 ? behindWidth : LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContent(View contentView) {
        if (content != null) removeView(content);
        content = contentView;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.setTranslationX(menuShowing ? behindWidth : 0);
    }

    public void setBehindWidthRes(int resId) {
        behindWidth = getResources().getDimensionPixelSize(resId);
        if (menu != null) menu.getLayoutParams().width = behindWidth;
        requestLayout();
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setOnCloseListener(DrawerListener listener) {
        closeListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle(boolean animate) {
        if (menuShowing) showContent(animate);
        else showMenu(animate);
    }

    public void showMenu(boolean animate) {
        menuShowing = true;
        menu.setVisibility(VISIBLE);
        slideContentTo(behindWidth, animate, null);
    }

    public void showContent(boolean animate) {
        if (!menuShowing) return;
        menuShowing = false;
        slideContentTo(0, animate, new Runnable() {
            @Override
            public void run() {
                menu.setVisibility(INVISIBLE);
                if (closeListener != null) closeListener.onClose();
            }
        });
    }

    private void slideContentTo(float x, boolean animate, Runnable endAction) {
        content.animate().cancel();
        if (animate) {
            content.animate().translationX(x).setDuration(SLIDE_DURATION).withEndAction(endAction).start();
        } else {
            content.setTranslationX(x);
            if (endAction != null) endAction.run();
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchModeAbove == TOUCHMODE_NONE || content == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = -1;
                if (menuShowing) {
                    // a touch on the content beside the open menu closes it
                    if (event.getX() >= content.getTranslationX()) {
                        showContent(true);
                        return true;
                    }
                } else if (touchModeAbove == TOUCHMODE_FULLSCREEN || event.getX() < getMarginWidth()) {
                    downX = event.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (downX >= 0 && event.getX() - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    downX = -1;
                    showMenu(true);
                    return true;
                }
                break;
            default:
                downX = -1;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // also reached by swipes that start where no child takes the touch
        onInterceptTouchEvent(event);
        return touchModeAbove != TOUCHMODE_NONE;
    }

    private float getMarginWidth() {
        return 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // the shadow falls on the menu, along the left edge of the slid content
        if (shadowDrawable != null && content != null && content.getTranslationX() > 0) {
            int left = (int) content.getTranslationX();
            shadowDrawable.setBounds(left - shadowWidth, 0, left, getHeight());
            shadowDrawable.draw(canvas);
        }
    }
}
