/*
 * Tracks a single-pointer touch gesture in raw screen coordinates and classifies it as no scroll,
 * left, right, up or down. Each event reaches handlerTouchEvent, from the installed
 * OnTouchListener or from a caller forwarding events, and is dispatched on its action. Two sets of
 * state are kept. The whole-gesture fields measure from the ACTION_DOWN point, while the current
 * fields measure from where the latest direction began and restart when the finger reverses. The
 * query methods read these fields, and some combine them with a hit test of the last touch point
 * against the tracked view or one of its children found by id.
 */
package net.kd.baseutils.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class GestureHandler {
    /**
     * Direction codes shared by the whole-gesture and current orientation fields.
     */
    private static final int No_Scroll = 0;
    private static final int Left_Scroll = 1;
    private static final int Right_Scroll = 2;
    private static final int Up_Scroll = 3;
    private static final int Down_Scroll = 4;

    /**
     * Static, so setting the threshold on any instance changes it for every GestureHandler; it
     * starts at 0, which makes any movement count as a scroll.
     */
    private static float minEffectiveDistancePx;
    /**
     * Point of the last ACTION_DOWN; the whole-gesture distances and orientation are measured from
     * here.
     */
    private float startRawX;
    private float startRawY;
    /**
     * Coordinates of the previously handled event, used for per-event deltas and for the
     * touch-point hit tests.
     */
    private float lastRawX;
    private float lastRawY;
    /**
     * Signed offset from the down point, negative for left or up; an axis is only updated once it
     * passes the threshold.
     */
    private float distanceRawX;
    private float distanceRawY;
    /**
     * Start of the current direction segment and the signed offset within it; both restart when a
     * new direction takes over.
     */
    private float currentStartRawX;
    private float currentStartRawY;
    private float currentDistanceRawX;
    private float currentDistanceRawY;

    private int orientation = No_Scroll;
    private int orientationX = No_Scroll;
    private int orientationY = No_Scroll;
    private int currentOrientation = No_Scroll;
    private int currentOrientationX = No_Scroll;
    private int currentOrientationY = No_Scroll;

    /**
     * Raw value of the last getAction(), or -1 before any event.
     */
    private int currentAction = -1;

    private View view;

    public GestureHandler(){

    }

    public GestureHandler(View view){
        this.view = view;
    }

    public GestureHandler setView(View view){
        this.view = view;
        return this;
    }

    /**
     * view must be set, by the constructor or setView, before this call.
     */
    public void setOnTouchListener(){
        view.setOnTouchListener(mTouchListener);
    }

    /**
     * Records the receiving view so later hit tests use it. It returns false, so the event is not
     * consumed and the view's own touch handling still runs.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            GestureHandler.this.view = v;
            handlerTouchEvent(event);
            return false;
        }
    };

    public GestureHandler setMinEffectiveDistancePx(float distance){
        GestureHandler.minEffectiveDistancePx = distance;
        return this;
    }

    /**
     * Converts through ResUtils.dpToPx and stores the result in the shared static threshold.
     */
    public GestureHandler setMinEffectiveDistanceDp(float distance){
        GestureHandler.minEffectiveDistancePx = ResUtils.dpToPx(distance);
        return this;
    }

    public float getDistanceX(){
        return distanceRawX;
    }

    public float getDistanceY(){
        return distanceRawY;
    }

    public boolean isHorizontalScroll(){
        if (orientation == Left_Scroll || orientation == Right_Scroll){
            return true;
        }
        return false;
    }

    public boolean isVerticalScroll(){
        if (orientation == Up_Scroll || orientation == Down_Scroll){
            return true;
        }
        return false;
    }

    public boolean isNoScroll(){
        if (orientation == No_Scroll){
            return true;
        }
        return false;
    }

    public boolean isLeftScroll(){
        if (orientation == Left_Scroll){
            return true;
        }
        return false;
    }


    public boolean isRightScroll(){
        if (orientation == Right_Scroll){
            return true;
        }
        return false;
    }

    public boolean isUpScroll(){
        if (orientation == Up_Scroll){
            return true;
        }
        return false;
    }

    public boolean isDownScroll(){
        if (orientation == Down_Scroll){
            return true;
        }
        return false;
    }

    /**
     * The combined queries hit-test only when the orientation matches, so a mismatch returns false
     * without looking up the view.
     */
    public boolean isHorizontalScrollAndTouchPointInView(int id){
        if (orientation == Left_Scroll || orientation == Right_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isVerticalScrollAndTouchPointInView(int id){
        if (orientation == Up_Scroll || orientation == Down_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isNoScrollAndTouchPointInView(int id){
        if (orientation == No_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isLeftScrollAndTouchPointInView(int id){
        if (orientation == Left_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }


    public boolean isRightScrollAndTouchPointInView(int id){
        if (orientation == Right_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isUpScrollAndTouchPointInView(int id){
        if (orientation == Up_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isDownScrollAndTouchPointInView(int id){
        if (orientation == Down_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public float getCurrentDistanceX(){
        return currentDistanceRawX;
    }

    public float getCurrentDistanceY(){
        return currentDistanceRawY;
    }

    public boolean isCurrentHorizontalScroll(){
        if (currentOrientation == Left_Scroll || currentOrientation == Right_Scroll){
            return true;
        }
        return false;
    }

    public boolean isCurrentVerticalScroll(){
        if (currentOrientation == Up_Scroll || currentOrientation == Down_Scroll){
            return true;
        }
        return false;
    }

    public boolean isCurrentNoScroll(){
        if (currentOrientation == No_Scroll){
            return true;
        }
        return false;
    }

    public boolean isCurrentLeftScroll(){
        if (currentOrientation == Left_Scroll){
            return true;
        }
        return false;
    }


    public boolean isCurrentRightScroll(){
        if (currentOrientation == Right_Scroll){
            return true;
        }
        return false;
    }

    public boolean isCurrentUpScroll(){
        if (currentOrientation == Up_Scroll){
            return true;
        }
        return false;
    }

    public boolean isCurrentDownScroll(){
        if (currentOrientation == Down_Scroll){
            return true;
        }
        return false;
    }

    /**
     * currentAction keeps the raw getAction() value, so these queries compare it with the plain
     * action constants.
     */
    public boolean isCurrentNoAction(){
        return currentAction == -1;
    }

    public boolean isCurrentActionDown(){
        return currentAction == MotionEvent.ACTION_DOWN;
    }

    public boolean isCurrentActionMove(){
        return currentAction == MotionEvent.ACTION_MOVE;
    }

    public boolean isCurrentActionUp(){
        return currentAction == MotionEvent.ACTION_UP;
    }

    public boolean isCurrentActionCancel(){
        return currentAction == MotionEvent.ACTION_CANCEL;
    }

    public boolean isCurrentHorizontalScrollAndTouchPointInView(int id){
        if (currentOrientation == Left_Scroll || currentOrientation == Right_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentVerticalScrollAndTouchPointInView(int id){
        if (currentOrientation == Up_Scroll || currentOrientation == Down_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentNoScrollAndTouchPointInView(int id){
        if (currentOrientation == No_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentLeftScrollAndTouchPointInView(int id){
        if (currentOrientation == Left_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }


    public boolean isCurrentRightScrollAndTouchPointInView(int id){
        if (currentOrientation == Right_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentUpScrollAndTouchPointInView(int id){
        if (currentOrientation == Up_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentDownScrollAndTouchPointInView(int id){
        if (currentOrientation == Down_Scroll){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentNoActionAndTouchPointInView(int id){
        if (currentAction == -1){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentActionDownAndTouchPointInView(int id){
        if (currentAction == MotionEvent.ACTION_DOWN){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentActionMoveAndTouchPointInView(int id){
        if (currentAction == MotionEvent.ACTION_MOVE){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentActionUpAndTouchPointInView(int id){
        if (currentAction == MotionEvent.ACTION_UP){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    public boolean isCurrentActionCancelAndTouchPointInView(int id){
        if (currentAction == MotionEvent.ACTION_CANCEL){
            return isCurrentTouchPointInView(id);
        }
        return false;
    }

    /**
     * Looks up the child by id under the tracked view and tests it against the coordinates of the
     * last handled event.
     */
    public boolean isCurrentTouchPointInView(int id){
        if (view == null){
            return false;
        }
        return GestureUtils.INSTANCE.isTouchPointInView(view.findViewById(id), lastRawX, lastRawY);
    }

    public boolean isCurrentTouchPointInView(){
        if (view == null){
            return false;
        }
        return GestureUtils.INSTANCE.isTouchPointInView(view, lastRawX, lastRawY);
    }

    /**
     * Only a ViewGroup can be searched for a target, so a plain view or no view gives null.
     */
    public View getCurrentTouchTargetView(){
        if (view instanceof ViewGroup){
            return GestureUtils.INSTANCE.getTouchTargetView((ViewGroup) view, lastRawX, lastRawY);
        }
        return null;
    }

    /**
     * getAction() is compared whole, so multi-pointer actions such as ACTION_POINTER_DOWN carry a
     * pointer index and match none of the branches. They only change currentAction.
     */
    public void handlerTouchEvent(MotionEvent ev) {
        currentAction = ev.getAction();

        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            handlerTouchDown(ev);
        } else if(ev.getAction() == MotionEvent.ACTION_MOVE){
            handlerTouchMove(ev);
        } else if(ev.getAction() == MotionEvent.ACTION_UP){
            handlerTouchUp(ev);
        } else if(ev.getAction() == MotionEvent.ACTION_CANCEL){
            handlerTouchCancel(ev);
        }
    }

    /**
     * Starts a new gesture: the whole-gesture and current-segment start points move to the down
     * point with zero distance. lastRaw is seeded so the first move has a previous point.
     * Orientation fields are not touched here; the next move or up event re-evaluates them.
     */
    private void handlerTouchDown(MotionEvent ev) {
        startRawX = ev.getRawX();
        startRawY = ev.getRawY();
        distanceRawX = 0;
        distanceRawY = 0;

        currentStartRawX = ev.getRawX();
        currentStartRawY = ev.getRawY();
        currentDistanceRawX = 0;
        currentDistanceRawY = 0;

        lastRawX = ev.getRawX();
        lastRawY = ev.getRawY();
    }

    /**
     * handlerNoScroll runs first, so any directional handler that fires afterwards overrides its
     * No_Scroll result. lastRaw is updated only after all handlers, because they compare the event
     * with the previous point; updating it first would make every per-event delta zero.
     */
    private void handlerTouchMove(MotionEvent ev) {
        handlerNoScroll(ev);
        handlerLeftScroll(ev);
        handlerRightScroll(ev);
        handlerUpScroll(ev);
        handlerDownScroll(ev);

        lastRawX = ev.getRawX();
        lastRawY = ev.getRawY();
    }

    /**
     * An up event is processed like a final move, so the state read after ACTION_UP reflects the
     * release point.
     */
    private void handlerTouchUp(MotionEvent ev) {
        handlerNoScroll(ev);
        handlerLeftScroll(ev);
        handlerRightScroll(ev);
        handlerUpScroll(ev);
        handlerDownScroll(ev);

        lastRawX = ev.getRawX();
        lastRawY = ev.getRawY();
    }

    /**
     * Cancel is treated exactly like up.
     */
    private void handlerTouchCancel(MotionEvent ev) {
        handlerTouchUp(ev);
    }

    /**
     * Compares this event's movement from the previous point, not the whole gesture. Equal deltas
     * count as neither horizontal nor vertical, so the directional handlers leave orientation
     * unchanged.
     */
    private boolean isHorizontalScroll(MotionEvent ev) {
        return Math.abs(ev.getRawX() - lastRawX) > Math.abs(ev.getRawY() - lastRawY);
    }

    private boolean isVerticalScroll(MotionEvent ev) {
        return Math.abs(ev.getRawX() - lastRawX) < Math.abs(ev.getRawY() - lastRawY);
    }

    /**
     * Sets orientation to No_Scroll while both axes stay within the threshold of the down point;
     * when only one axis is within it, only that axis's field is reset. For example, with a
     * threshold of 10, a down at (100, 100) and a move to (105, 130), X is within range, so
     * orientationX becomes No_Scroll. The down handler then sets orientationY.
     */
    private void handlerNoScroll(MotionEvent ev){
        boolean isX = Math.abs(startRawX - ev.getRawX()) <= minEffectiveDistancePx;
        boolean isY = Math.abs(startRawY - ev.getRawY()) <= minEffectiveDistancePx;
        if (isX && isY) {
            orientation = No_Scroll;
        } else if (isX){
            orientationX = No_Scroll;
        } else if (isY){
            orientationY = No_Scroll;
        }

        // The same test against the start of the current segment drives currentOrientation.
        boolean isCurrentX = Math.abs(currentStartRawX - ev.getRawX()) <= minEffectiveDistancePx;
        boolean isCurrentY = Math.abs(currentStartRawY - ev.getRawY()) <= minEffectiveDistancePx;
        if (isCurrentX && isCurrentY) {
            currentOrientation = No_Scroll;
        } else if (isCurrentX){
            currentOrientationX = No_Scroll;
        } else if (isCurrentY){
            currentOrientationY = No_Scroll;
        }
    }

    private void handlerLeftScroll(MotionEvent ev) {
        // Whole-gesture left test: a down at x 200, a threshold of 10 and a move to 150 give 50 >
        // 10. distanceRawX becomes -50 and orientationX becomes Left_Scroll; orientation follows
        // only if this event moved more horizontally than vertically.
        if (startRawX - ev.getRawX() > minEffectiveDistancePx) {
            distanceRawX = ev.getRawX() - startRawX;
            orientationX = Left_Scroll;
            //是否水平滚动
            if (isHorizontalScroll(ev)) {
                orientation = Left_Scroll;
            }
        }

        // The current segment turns left only on an event that moves left. After a right segment
        // the reference is the point that segment last reached, currentStartRawX plus
        // currentDistanceRawX. For example, a right segment from 100 with distance 80 gives 180,
        // and a move back to 165 passes a threshold of 10.
        if (ev.getRawX() - lastRawX < 0 && (currentOrientationX == Right_Scroll ? currentStartRawX + currentDistanceRawX : currentStartRawX) - ev.getRawX() > minEffectiveDistancePx) {
            // On the first left event of a segment the start moves here, so currentDistanceRawX
            // starts at 0. While currentOrientation stays Left_Scroll the start is kept and the
            // distance grows more negative. If that event is not mainly horizontal,
            // currentOrientation is not set, and the start moves again on the next qualifying
            // event.
            if (currentOrientation != Left_Scroll){
                currentStartRawX = ev.getRawX();
            }
            currentDistanceRawX = ev.getRawX() - currentStartRawX;
            currentOrientationX = Left_Scroll;
            //是否水平滚动
            if (isHorizontalScroll(ev)) {
                currentOrientation = Left_Scroll;
            }
        }
    }

    private void handlerRightScroll(MotionEvent ev) {
        if (ev.getRawX() - startRawX > minEffectiveDistancePx) {
            distanceRawX = ev.getRawX() - startRawX;
            orientationX = Right_Scroll;
            //是否水平滚动
            if (isHorizontalScroll(ev)) {
                orientation = Right_Scroll;
            }
        }

        // The right segment uses currentStartRawX directly as its reference. During a left segment
        // that value is where the left movement began, so a turn back to the right counts from
        // that point.
        if (ev.getRawX() - lastRawX > 0 && ev.getRawX() - currentStartRawX > minEffectiveDistancePx) {
            if (currentOrientation != Right_Scroll){
                currentStartRawX = ev.getRawX();
            }
            currentDistanceRawX = ev.getRawX() - currentStartRawX;
            currentOrientationX = Right_Scroll;
            //是否水平滚动
            if (isHorizontalScroll(ev)) {
                currentOrientation = Right_Scroll;
            }
        }
    }

    private void handlerUpScroll(MotionEvent ev) {
        // The vertical handlers repeat the horizontal logic on Y, with up meaning decreasing raw
        // Y, so distanceRawY is negative for an upward scroll.
        if (startRawY - ev.getRawY() > minEffectiveDistancePx) {
            distanceRawY = ev.getRawY() - startRawY;
            orientationY = Up_Scroll;
            //是否垂直滚动
            if (isVerticalScroll(ev)) {
                orientation = Up_Scroll;
            }
        }

        // The up segment needs an upward event more than the threshold above currentStartRawY. The
        // start resets on each such event until currentOrientation is Up_Scroll.
        if (ev.getRawY() - lastRawY < 0 && currentStartRawY - ev.getRawY() > minEffectiveDistancePx) {
            if (currentOrientation != Up_Scroll){
                currentStartRawY = ev.getRawY();
            }
            currentDistanceRawY = ev.getRawY() - currentStartRawY;
            currentOrientationY = Up_Scroll;
            //是否垂直滚动
            if (isVerticalScroll(ev)) {
                currentOrientation = Up_Scroll;
            }
        }
    }

    private void handlerDownScroll(MotionEvent ev) {
        if (ev.getRawY() - startRawY > minEffectiveDistancePx) {
            distanceRawY = ev.getRawY() - startRawY;
            orientationY = Down_Scroll;
            //是否垂直滚动
            if (isVerticalScroll(ev)) {
                orientation = Down_Scroll;
            }
        }

        // Down segment: currentOrientation changes only when the qualifying event moves more
        // vertically than horizontally. For example, a step of (3, 12) qualifies, while (12, 3)
        // leaves it as it was.
        if (ev.getRawY() - lastRawY > 0 && ev.getRawY() - currentStartRawY > minEffectiveDistancePx) {
            if (currentOrientation != Down_Scroll){
                currentStartRawY = ev.getRawY();
            }
            currentDistanceRawY = ev.getRawY() - currentStartRawY;
            currentOrientationY = Down_Scroll;
            //是否垂直滚动
            if (isVerticalScroll(ev)) {
                currentOrientation = Down_Scroll;
            }
        }
    }
}
