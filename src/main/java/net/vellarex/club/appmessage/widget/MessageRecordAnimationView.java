/*
 * Draws five white rounded bars side by side as a voice-level indicator and animates them from
 * messages on the holder's handler. Sizing the view starts a 16 ms loop that grows and shrinks
 * each bar along a bounce curve. addVoiceSize posts level changes: a level of 30 or more rescales
 * the bars' peak heights, and a lower level switches to a check mode that slides a fixed size
 * pattern across the bars every 100 ms. All state changes run inside onHandler, which returns
 * early once the holder reports isClear after onDestroy has called onClear.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebind.listener.OnHandlerListener;
import net.kd.baseutils.utils.HandlerUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessageRecordAnimationLineInfo;

/**
 * 功能: 语音发送时候的动画
 */
public class MessageRecordAnimationView extends View implements IView<WidgetHolder>, OnHandlerListener, OnDestroyListener {

    //线条最小尺寸
    private final int mLine_Width = 10;
    private Paint mLinePaint;

    //比例形式绘制
    private final float[] mRatios = new float[]{0.6f, 0.8f, 1f, 0.8f, 0.6f};
    private final WidgetHolder mHolder;
    private final List<MessageRecordAnimationLineInfo> mDrawLines;
    private final Interpolator mInterpolator;
    /**
     * Handler message codes: What_Animation drives the bar loop, What_Big the slow rise of
     * mWidthRotas, What_Change_Voice_Size carries a new level in obj, and What_Check_Voice drives
     * the check-mode sweep.
     */
    private static final int What_Animation = 1;
    private static final int What_Big = 2;
    private static final int What_Change_Voice_Size = 3;
    private static final int What_Check_Voice = 4;
    /**
     * Starts at 0.5 and rises by 0.005 per What_Big tick until it reaches 1, which takes about 100
     * ticks at 500 ms each.
     */
    private float mWidthRotas = 0.5f;
    /**
     * Bar index where the check-mode pattern begins; it counts down from the last index and may go
     * negative, so the pattern enters at the right and slides out on the left.
     */
    private int mCheckStarIndex = 0;
    private boolean isCheckMode = false;
    /**
     * Lets only the first addVoiceSize call start the What_Big loop.
     */
    private boolean toBig = true;
    //检查模式线条宽度/长度
    private static final int[] mCheckModeItemSize = new int[]{20, 25, 30, 25, 20};

    public MessageRecordAnimationView(Context context) {
        this(context, null);
    }

    public MessageRecordAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The list and interpolator must exist before init, because initData fills mDrawLines and the
     * animation reads both.
     */
    public MessageRecordAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        mDrawLines = new ArrayList<>();
        mInterpolator = new BounceInterpolator();
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attr) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {
        initPaint();
        buildDrawLines();

    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onHandler(Message msg) {
        // Messages still queued or delayed when the holder is cleared are dropped here, so each
        // loop stops at its next tick.
        if (getHolder().isClear()) return;
        int what = msg.what;
        if (What_Animation == what) {
            //启动动画
            whatAnimation();
        } else if (What_Big == what) {
            //放大的动画
            whatBig();
        } else if (What_Change_Voice_Size == what) {
            //改变可视范围
            whatChangeVoiceSize(msg);
        } else if (What_Check_Voice == what) {
            whatCheckVoice();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every size change, the first layout included, posts What_Animation; whatAnimation
        // removes its own pending message before rescheduling, so repeated posts never stack into
        // parallel loops.
        super.onSizeChanged(w, h, oldw, oldh);
        //启动动画
        HandlerUtils.send(getHolder().getHandler(), What_Animation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The origin moves to the view centre and then left by half the row span: five bars 28 px
        // apart give (5 - 1) / 2 * 28 = 56 px, so the middle bar lands on the centre.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        //移动画布;
        canvas.translate(-((mDrawLines.size() - 1) * 1.0f / 2.0f * 28), 0);

        for (MessageRecordAnimationLineInfo line : mDrawLines) {
            // Each rect is 10 px wide and centred on the origin, so a corner radius of 5 rounds
            // its ends fully; the canvas then steps 28 px right for the next bar.
            canvas.drawRoundRect(line.rectF, 5f, 5f, mLinePaint);
            canvas.translate(28, 0);
        }

        canvas.restore();
    }

    @Override
    public void onDestroy() {
        getHolder().onClear();
    }

    private void initPaint() {
        mLinePaint = new Paint();
        mLinePaint.setColor(ResUtils.getColor(R.color.white_FFFFFF));
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }


    private void buildDrawLines() {
        // Clearing first keeps exactly one entry per ratio if this runs again.
        mDrawLines.clear();

        //绘制线条数据
        for (float ratio : mRatios) {
            // Worked for the middle ratio 1: maxSize is 20, the rect spans -10 to 10 vertically,
            // and duration is 400 ms. Smaller ratios give shorter bars and longer durations, so
            // the outer bars move more slowly.
            int maxSize = (int) (20 * ratio);
            int offset = maxSize / 2;
            RectF rectF = new RectF(-5, -offset, +5, +offset);
            MessageRecordAnimationLineInfo line = new MessageRecordAnimationLineInfo();

            //设置数据
            line.maxSize = maxSize;
            line.rectF = rectF;
            // nextInt needs a positive bound; here maxSize is at least about 12, because the
            // smallest ratio is 0.6.
            line.lineSize = new Random().nextInt(line.maxSize);
            line.rotas = ratio;
            line.duration = (int) (400 * (1 / ratio));

            mDrawLines.add(line);
        }
    }

    private void whatAnimation() {
        for (MessageRecordAnimationLineInfo line : mDrawLines) {
            //每16毫秒推进的完成比例
            float completion = 16f / line.duration;
            // Each tick adds 16 / duration of progress; for a 400 ms bar that is 0.04, so one grow
            // or shrink pass takes about 25 ticks.
            float timeCompletion = (line.timeCompletion + completion);
            // A growing bar uses the interpolated value as is and a shrinking bar uses its
            // complement, so a bar rises towards maxSize and then falls back.
            float finalCompletion = mInterpolator.getInterpolation(timeCompletion);

            //更改方向
            boolean small = line.small;
            //最大尺寸
            int maxSize = line.maxSize;
            //计算范围
            int rangeSize = (int) ((small ? (1 - finalCompletion) : finalCompletion) * maxSize);

            // At the end of a pass the direction flips and progress restarts from zero.
            if (timeCompletion >= 1f) {
                //大小转换
                line.small = !small;
                //重置时间判断
                line.timeCompletion = 0f;
            } else {
                line.timeCompletion = timeCompletion;
            }

            //绘制区域,设置最小值
            rangeSize = Math.max(rangeSize, mLine_Width);

            // After the floor step a bar is never shorter than 10 px, the same as its width, and
            // its rect stays centred on the vertical origin.
            line.rectF.top = -rangeSize * 1.0f / 2;
            line.rectF.bottom = +rangeSize * 1.0f / 2;
            line.lineSize = rangeSize;
        }
        //绘制线条
        invalidate();

        // Removing any pending What_Animation before scheduling the next one keeps a single 16 ms
        // loop, even when onSizeChanged or a voice update posts an extra start.
        HandlerUtils.remove(getHolder().getHandler(), What_Animation);

        HandlerUtils.delay(getHolder().getHandler(), What_Animation, 16L);
    }

    private void whatBig() {
        // Rescheduling stops once the value reaches 1.
        if (mWidthRotas < 1) {
            mWidthRotas = mWidthRotas + 0.005f;
            //绘制线条
            invalidate();
            HandlerUtils.delay(getHolder().getHandler(), What_Big, 500L);
        }
    }

    private void whatChangeVoiceSize(Message msg) {
        // obj must hold an Integer, as addVoiceSize puts there; any other type fails the cast.
        int voiceSize = (int) msg.obj;
        // Check mode is entered once: further low levels while it is already on change nothing, so
        // the sweep is not restarted.
        if (voiceSize < 30) {
            //当前进行到检查模式
            if (!isCheckMode) {
                isCheckMode = true;
                // The sweep begins at the last bar, which is index 4 for five bars.
                mCheckStarIndex = mDrawLines.size() - 1;
                HandlerUtils.send(getHolder().getHandler(), What_Check_Voice);
            }
        } else {
            // A level of 30 or more leaves check mode, cancels the pending sweep tick and restarts
            // every bar from zero progress with a peak of ratio times level; level 100 gives peaks
            // of 60, 80, 100, 80 and 60.
            isCheckMode = false;

            HandlerUtils.remove(getHolder().getHandler(), What_Check_Voice);

            //更新最后波动
            for (MessageRecordAnimationLineInfo line : mDrawLines) {
                line.timeCompletion = 0f;
                line.small = false;
                line.maxSize = (int) (line.rotas * voiceSize);
            }

            // This restarts the bar loop that whatCheckVoice removed.
            HandlerUtils.send(getHolder().getHandler(), What_Animation);
        }
    }

    private void whatCheckVoice() {
        // A sweep tick that was already queued when check mode ended does nothing.
        if (!isCheckMode) return;

        //将正常动画移除
        HandlerUtils.remove(getHolder().getHandler(), What_Animation);

        // Bars whose offset from mCheckStarIndex is 0 to 4 take the pattern sizes 20, 25, 30, 25
        // and 20, and every other bar stays at the 10 px minimum; with mCheckStarIndex at 3, bar 3
        // gets 20 and bar 4 gets 25.
        for (int index = 0; index < mDrawLines.size(); index++) {
            MessageRecordAnimationLineInfo line = mDrawLines.get(index);
            //去除当前角标,
            int checkIndex = index - mCheckStarIndex;
            if (checkIndex >= 0 && checkIndex < mCheckModeItemSize.length) {
                line.lineSize = mCheckModeItemSize[checkIndex];
            } else {
                line.lineSize = mLine_Width;
            }

            // The rect height follows lineSize and stays centred on the origin.
            line.rectF.top = -line.lineSize / 2;
            line.rectF.bottom = +line.lineSize / 2;
        }

        // Moving the start one bar left per tick runs it from 4 down to -4; on reaching -5 it
        // resets before any draw, so one sweep takes nine ticks, about 900 ms.
        mCheckStarIndex = mCheckStarIndex - 1;
        if (mCheckStarIndex == -mCheckModeItemSize.length) {
            mCheckStarIndex = mDrawLines.size() - 1;
        }
        invalidate();
        // Removing before delaying keeps a single 100 ms sweep tick pending.
        HandlerUtils.remove(getHolder().getHandler(), What_Check_Voice);
        HandlerUtils.delay(getHolder().getHandler(), What_Check_Voice, 100L);
    }

    /**
     * The level goes to onHandler as a message rather than being applied here, so every bar change
     * happens in the handler's order.
     */
    public void addVoiceSize(int voiceSize) {
        Message message = Message.obtain();
        message.obj = voiceSize;
        message.what = What_Change_Voice_Size;
        HandlerUtils.send(getHolder().getHandler(), message);

        // Only the first call starts the What_Big loop, because toBig is cleared here and nothing
        // in this class sets it back.
        if (toBig) {
            HandlerUtils.remove(getHolder().getHandler(), What_Big);
            HandlerUtils.send(getHolder().getHandler(), What_Big);
            toBig = false;
        }
    }
}
