package com.alvenia.libs.foundationkit.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

/**
 * A Code 128 barcode of the given data, drawn black on white by zxing's encoder, with the data
 * printed under the bars unless setNoText(true). The bitmap is null when there is no data.
 */
public class Code128 {

    private static final int MODULE_WIDTH_DP = 2;
    private static final int BAR_HEIGHT_DP = 64;
    private static final int TEXT_SIZE_SP = 14;

    private final float density;
    private final String data;
    private boolean noText;

    public Code128(Context context, String data) {
        this.density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setNoText(boolean noText) {
        this.noText = noText;
    }

    public Bitmap getBitmap() {
        if (data == null || data.isEmpty()) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new Code128Writer().encode(data, BarcodeFormat.CODE_128, 0, 0);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int module = Math.max(1, Math.round(MODULE_WIDTH_DP * density));
        int barHeight = Math.round(BAR_HEIGHT_DP * density);
        float textSize = TEXT_SIZE_SP * density;
        int height = noText ? barHeight : barHeight + Math.round(textSize * 1.5f);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth() * module, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        for (int x = 0; x < matrix.getWidth(); x++) {
            if (matrix.get(x, 0)) {
                canvas.drawRect(x * module, 0, (x + 1) * module, barHeight, paint);
            }
        }
        if (!noText) {
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            canvas.drawText(data, bitmap.getWidth() / 2f, barHeight + textSize * 1.2f, paint);
        }
        return bitmap;
    }
}
