package com.lanvotro.instrument.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.text.MeasuredText;

// Canvas that skips all text drawing.

public final class NoTextCanvas extends Canvas {

    @Override
    public final void drawText(char[] cs, int index, int count, float x, float y, Paint paint) {
    }

    @Override
    public final void drawText(String text, int start, int end, float x, float y, Paint paint) {
    }

    @Override
    public final void drawText(String text, float x, float y, Paint paint) {
    }

    @Override
    public final void drawText(CharSequence charSequence, int start, int end, float x, float y, Paint paint) {
    }

    @Override
    public final void drawTextRun(char[] cs, int start, int count, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
    }

    @Override
    public final void drawTextRun(CharSequence charSequence, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
    }

    @Override
    public final void drawTextRun(MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
    }

    @Override
    public final void drawTextOnPath(char[] text, int index, int count, Path path, float hOffset, float vOffset, Paint paint) {
    }

    @Override
    public final void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
    }

}
