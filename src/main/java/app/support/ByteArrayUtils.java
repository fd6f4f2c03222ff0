/*
 * Helpers for reading a whole byte stream and for parsing a color from a JSON-style map.
 * readAllBytes fills a queue of buffers that grow in size, then takeBytes joins them into one
 * array of the exact length read. parseColor reads the "hex" and "alpha" fields and returns an
 * ARGB int, or null when the input is missing or bad. createTracker builds one object and wires it
 * to the given updater.
 */
package app.support;

import android.graphics.Color;

import com.urbanairship.UALog;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteArrayUtils {

    /**
     * Joins the queued buffers into one array of totalRead bytes, removing buffers from the deque
     * as it goes. An empty deque gives an empty array. If the first buffer is exactly totalRead
     * long, it is returned as is, with no copy.
     */
    public static byte[] takeBytes(ArrayDeque<byte[]> deque, int totalRead) {
        int copied;
        if (deque.isEmpty()) {
            return new byte[0];
        }
        byte[] remained = deque.remove();
        if (remained.length == totalRead) {
            return remained;
        }
        int missing = totalRead - remained.length;
        // copyOf pads the first buffer with zeros up to totalRead, or cuts it down to totalRead.
        // Example: buffers of 128 and 512 with totalRead 300 leave 172 missing. The loop then
        // copies 172 bytes of the second buffer to offset 128.
        byte[] bArr2 = Arrays.copyOf(remained, totalRead);
        for (; missing > 0; missing -= copied) {
            byte[] remained2 = deque.remove();
            copied = Math.min(missing, remained2.length);
            System.arraycopy(remained2, 0, bArr2, totalRead - missing, copied);
        }
        return bArr2;
    }

    /**
     * Returns null for a null or empty map, an empty "hex" string, or a hex string that
     * Color.parseColor rejects. Alpha defaults to 1 and is clamped to the range 0 to 1 before use.
     */
    public static final Integer parseColor(mk.c_2 jm) {
        Integer num = null;
        if (jm == null) {
            return num;
        }
        else if (jm.a.isEmpty()) {
            return num;
        }
        String hex = jm.g("hex").o();

        float alpha = If.E0_2.f(jm.g("alpha").h(1.0f), 0.0f, 1.0f);
        if (hex.length() == 0) {
            UALog.w("Invalid Color json: %s", jm.i(Boolean.FALSE));
            return null;
        }
        try {
            int color = Color.parseColor(hex);
            // A partial alpha is scaled to 0..255 and truncated before it is applied. For example,
            // 0.5 becomes (int) 127.5 = 127.
            return alpha != 1.0f ? Integer.valueOf(O1.a_2.d(color, (int) (alpha * 255))) : Integer.valueOf(color);
        } catch (Exception e) {
            UALog.e(e, new be.b_2(hex, 18));
            return num;
        }
    }

    /**
     * Creates the instance first, because it is passed twice to If.k0_2.f. The result of that call
     * is stored in the instance's own d field.
     */
    public static Mn.k createTracker(kotlin.jvm.functions.Function2 updater) {
        Mn.k flow = new Mn.k();
        flow.d = If.k0_2.f(flow, flow, updater);
        return flow;
    }

    public static byte[] readAllBytes(gh.d_2 input) throws IOException {
        int newCapacity;
        int totalRead = 0;
        ArrayDeque<byte[]> buffers = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first buffer is 128 bytes.
        int currentCapacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        while (totalRead < 2147483639) {
            // Each new buffer is capped so the total never passes 2147483639 bytes.
            int maxBufferSize = Math.min(currentCapacity, 2147483639 - totalRead);
            byte[] bufferArray = new byte[maxBufferSize];
            buffers.add(bufferArray);
            for (int currentRead = 0; currentRead < maxBufferSize; ) {
                int read = input.read(bufferArray, currentRead, maxBufferSize - currentRead);
                if (read == -1) {
                    return takeBytes(buffers, totalRead);
                }
                currentRead += read;
                totalRead += read;
            }
            // Buffers grow fourfold below 4096 bytes and twofold after that: 128, 512, 2048, 8192,
            // 16384, and so on.
            long g2 = (long) currentCapacity * (currentCapacity < 4096 ? 4 : 2);
            if (g2 > 2147483647L) {
                newCapacity = Integer.MAX_VALUE;
            } else if (g2 < Integer.MIN_VALUE) {
                newCapacity = Integer.MIN_VALUE;
            } else {
                newCapacity = (int) g2;
            }
            currentCapacity = newCapacity;
        }
        // At the size cap, a single extra readable byte means the input cannot fit, so an error is
        // thrown rather than data being cut off.
        if (input.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return takeBytes(buffers, 2147483639);
    }
}
