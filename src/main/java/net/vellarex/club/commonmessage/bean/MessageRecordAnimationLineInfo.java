/*
 * Public mutable fields for one animated line; rectF stays null and small true until assigned.
 */
package net.vellarex.club.commonmessage.bean;

import android.graphics.RectF;

public class MessageRecordAnimationLineInfo {
    public int lineSize;
    public int maxSize;
    public boolean small = true;
    public RectF rectF;
    public float rotas = 1f;
    public float timeCompletion = 0;
    public int duration = 0;
}
