/*
 * One class that plays several roles, chosen by kind; the meaning of offset and delegate depends
 * on that role. With kind 5 it is a growable bit set: offset holds bits 0..63 and delegate is the
 * next node, which holds bits from 64 up. As an extractor input it forwards reads to the delegate
 * and reports positions shifted back by offset. As a segment index it reads the delegate's arrays,
 * shifting times by offset. advanceFling instead treats offset as packed drag totals and delegate
 * as an Orientation.
 */
package media.extractor;

import E2.E_2;
import E2.d_2;

import Ie.c_2;

import N2.i_2;

import O2.j_2;

import androidx.compose.foundation.gestures.Orientation;

import i3.C_2;
import i3.I_2;
import i3.l_2;
import i3.n_2;
import i3.r_2;
import i3.s_2;

import java.security.SecureRandom;
import java.util.Random;

import wo.k;

public final class SeekableInput
        implements i_2, m6.b_2, r_2, s_2 {
    /**
     * Read only by toString, which treats kind 5 as a bit-set node.
     */
    public final int kind;
    public long offset;

    /**
     * Its type depends on the role. The bit-set methods cast it to SeekableInput, the input
     * methods to n_2, the index methods to l_2, and advanceFling to Orientation.
     */
    public Object delegate;

    public SeekableInput(long offset, Object delegate, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.delegate = delegate;
    }

    public SeekableInput(wk.c_2 bufferedFile, long offset) {
        this.kind = 1;
        this.offset = offset;
        this.delegate = new Hj.b_2(bufferedFile);
    }

    public SeekableInput(k source) {
        this.kind = 6;
        this.delegate = source;
        this.offset = source.d();
    }

    /**
     * Builds 16 bytes in which bytes 8 and 9 hold the low 16 bits of tableKey.c and bytes 10 to 15
     * hold the low 48 bits of the random node. The shared SecureRandom is created lazily under the
     * class lock.
     */
    public SeekableInput(c_2 tableKey) {
        this.kind = 0;
        byte[] bytes = new byte[16];
        Random random;
        synchronized (Ie.a_2.class) {
            if (Ie.a_2.d == null) {
                Ie.a_2.d = new SecureRandom();
            }
            random = Ie.a_2.d;
        }
        byte[] mac = new byte[6];
        synchronized (random) {
            random.nextBytes(mac);
        }
        // set the multicast bit of the random node
        mac[0] |= 1;
        long node = new Ie.a_2(mac).a;
        int high = (int) (node >> 32);
        bytes[10] = (byte) (high >> 8);
        bytes[11] = (byte) high;
        int low = (int) node;
        bytes[12] = (byte) (low >> 24);
        bytes[13] = (byte) (low >> 16);
        bytes[14] = (byte) (low >> 8);
        bytes[15] = (byte) low;
        int clockSequence = tableKey.c & 0xffff;
        bytes[8] = (byte) (clockSequence >> 8);
        bytes[9] = (byte) clockSequence;
        // Joins the words read at bytes 8 and 12 into one long, clears its top two bits, then sets
        // the top bit. The top two bits are therefore always 10.
        this.offset = ((long) EdgeUtils.readInt(8, bytes) << 32 | (long) EdgeUtils.readInt(12, bytes) << 32 >>> 32) << 2 >>> 2
                | 0x8000000000000000L;
        this.delegate = tableKey;
    }

    public SeekableInput() {
        this.kind = 5;
        this.offset = 0L;
    }

    /**
     * Requires the input's d to be at least start, so getPosition never goes below zero right
     * after construction.
     */
    public SeekableInput(n_2 extractorInput, long start) {
        this.kind = 8;
        this.delegate = extractorInput;
        d_2.b(extractorInput.d >= start);
        this.offset = start;
    }

    public SeekableInput(Object delegate, long offset, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public I_2 A(int id, int type) {
        return ((s_2) this.delegate).A(id, type);
    }

    @Override
    public long B() {
        return this.offset;
    }

    /**
     * Zeroes this word and every linked node, but keeps the nodes themselves.
     */
    public void clearAll() {
        this.offset = 0L;
        SeekableInput child = (SeekableInput) this.delegate;
        if (child != null) {
            child.clearAll();
        }
    }

    public void clearBit(int i) {
        if (i >= 64) {
            SeekableInput child = (SeekableInput) this.delegate;
            if (child != null) {
                child.clearBit(i - 64);
            }
        } else {
            this.offset &= ~(1L << i);
        }
    }

    /**
     * Counts set bits below index i across the chain. Example: offset 0b1011 with i = 2 masks to
     * 0b11 and gives 2. With no child, any i of 64 or more counts all bits.
     */
    public int countBits(int i) {
        SeekableInput child = (SeekableInput) this.delegate;
        if (child == null) {
            if (i >= 64) {
                return Long.bitCount(this.offset);
            }
            return Long.bitCount((1L << i) - 1L & this.offset);
        }
        if (i < 64) {
            return Long.bitCount((1L << i) - 1L & this.offset);
        }
        int childCount = child.countBits(i - 64);
        return Long.bitCount(this.offset) + childCount;
    }

    public void ensureChild() {
        if ((SeekableInput) this.delegate == null) {
            this.delegate = new SeekableInput();
        }
    }

    /**
     * Reading past bit 63 creates the child node if it is missing.
     */
    public boolean getBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((SeekableInput) this.delegate).getBit(i - 64);
        }
        return (1L << i & this.offset) != 0L;
    }

    /**
     * Shifts bits at and above i up by one and keeps the lower bits. The old bit 63 carries into
     * the child's bit 0. Example: 0b101, inserting true at 1, gives 0b1001 and then 0b1011.
     */
    public void insertBit(int i, boolean value) {
        if (i >= 64) {
            ensureChild();
            ((SeekableInput) this.delegate).insertBit(i - 64, value);
        } else {
            long bits = this.offset;
            boolean lastBitSet = (0x8000000000000000L & bits) != 0L;
            long mask = (1L << i) - 1L;
            this.offset = (bits & ~mask) << 1 | bits & mask;
            if (value) {
                setBit(i);
            } else {
                clearBit(i);
            }
            // An existing child must also shift, even when the carried bit is 0.
            if (lastBitSet || (SeekableInput) this.delegate != null) {
                ensureChild();
                ((SeekableInput) this.delegate).insertBit(0, lastBitSet);
            }
        }
    }

    @Override
    public long n() {
        return ((n_2) this.delegate).n() - this.offset;
    }

    @Override
    public boolean v() {
        return true;
    }

    /**
     * Each segment's duration comes from the d array, and its start time from the e array minus
     * offset.
     */
    @Override
    public long e(long segmentNum, long periodDurationUs) {
        return ((l_2) this.delegate).d[(int) segmentNum];
    }

    @Override
    public long a(long segmentNum) {
        return ((l_2) this.delegate).e[(int) segmentNum] - this.offset;
    }

    @Override
    public long q(long timeUs, long periodDurationUs) {
        // offset is added back so the search on the e array works in that array's own time base.
        long shifted = timeUs + this.offset;
        return E_2.e(((l_2) this.delegate).e, shifted, true);
    }

    @Override
    public long y(long periodDurationUs) {
        return ((l_2) this.delegate).a;
    }

    @Override
    public long z(long periodDurationUs, long nowUnixTimeUs) {
        return ((l_2) this.delegate).a;
    }

    @Override
    public long g(long periodDurationUs, long nowUnixTimeUs) {
        return 0L;
    }

    @Override
    public j_2 k(long segmentNum) {
        int i = (int) segmentNum;
        l_2 index = (l_2) this.delegate;
        return new j_2(index.c[i], index.b[i], null);
    }

    @Override
    public String i() {
        return "application/json";
    }

    @Override
    public long j(long periodDurationUs, long nowUnixTimeUs) {
        return -9223372036854775807L;
    }

    @Override
    public long w() {
        return 0L;
    }

    @Override
    public void r() {
        ((s_2) this.delegate).r();
    }

    @Override
    public void c(wo.i_2 sink) {
        sink.Z((k) this.delegate);
    }

    @Override
    public void p(int length) {
        ((n_2) this.delegate).a(length, false);
    }

    @Override
    public void readFully(byte[] buffer, int start, int length) {
        ((n_2) this.delegate).d(buffer, start, length, false);
    }

    @Override
    public int read(byte[] buffer, int start, int length) {
        return ((n_2) this.delegate).read(buffer, start, length);
    }

    @Override
    public void t() {
        ((n_2) this.delegate).f = 0;
    }

    /**
     * Positions are reported relative to the start recorded at construction.
     */
    @Override
    public long getPosition() {
        return ((n_2) this.delegate).d - this.offset;
    }

    @Override
    public long s() {
        return ((n_2) this.delegate).c - this.offset;
    }

    @Override
    public void u(int length) {
        ((n_2) this.delegate).u(length);
    }

    @Override
    public boolean m(byte[] buffer, int start, int length, boolean allowEndOfInput) {
        return ((n_2) this.delegate).m(buffer, start, length, allowEndOfInput);
    }

    @Override
    public boolean d(byte[] buffer, int start, int length, boolean allowEndOfInput) {
        // start is passed on, so data lands at the requested position in buffer.
        return ((n_2) this.delegate).d(buffer, start, length, allowEndOfInput);
    }

    @Override
    public void x(byte[] buffer, int start, int length) {
        ((n_2) this.delegate).m(buffer, start, length, false);
    }

    @Override
    public void l(C_2 seekMap) {
        // The seek map is wrapped together with this instance before it is handed on.
        q3.c_2 forwardingSeekMap = new q3.c_2(this, seekMap, seekMap);
        ((s_2) this.delegate).l(forwardingSeekMap);
    }

    /**
     * Adds the change's movement into offset. Once the measure reaches touchSlop, it returns the
     * total with the slop taken off; the total keeps building across calls and is not reset here.
     * With no orientation, the measure comes from P0.b_2.d. Otherwise it is the absolute main-axis
     * component.
     */
    public long advanceFling(Z0.s_2 change, float touchSlop) {
        long position = change.g;
        long delta = P0.b_2.g(change.c, position);
        long total = P0.b_2.h(this.offset, delta);
        this.offset = total;
        Orientation orientation = (Orientation) this.delegate;
        long result;
        if ((orientation == null ? P0.b_2.d(total) : Math.abs(floatFromBits(total))) >= touchSlop) {
            if (orientation == null) {
                long accumulated = this.offset;
                long excess = P0.b_2.i(touchSlop, P0.b_2.b(P0.b_2.d(accumulated), accumulated));
                result = P0.b_2.g(this.offset, excess);
            } else {
                // Moves the main axis toward zero by the slop and keeps the cross axis as it is.
                // Example: main 12 with slop 8 gives 4, and main -12 gives -4.
                float mainAxis = floatFromBits(this.offset) - Math.signum(floatFromBits(this.offset)) * touchSlop;
                long accumulated = this.offset;
                Orientation horizontal = Orientation.Horizontal;
                float crossAxis = Float.intBitsToFloat(
                        (int) (orientation == horizontal ? accumulated & 0xffffffffL : accumulated >> 32));
                long highBits;
                int lowBits;
                if (orientation == horizontal) {
                    highBits = Float.floatToRawIntBits(mainAxis);
                    lowBits = Float.floatToRawIntBits(crossAxis);
                } else {
                    highBits = Float.floatToRawIntBits(crossAxis);
                    lowBits = Float.floatToRawIntBits(mainAxis);
                }
                // A horizontal orientation puts the main axis in the high 32 bits. Otherwise the
                // main axis goes in the low 32 bits.
                result = highBits << 32 | lowBits & 0xffffffffL;
            }
        } else {
            // both components NaN: the slop has not been crossed yet
            result = 9205357640488583168L;
        }
        return result;
    }

    public float floatFromBits(long packed) {
        Orientation horizontal = Orientation.Horizontal;
        // Only Horizontal reads the high half, so a null orientation reads the low half.
        return Float.intBitsToFloat((int) ((Orientation) this.delegate == horizontal ? packed >> 32 : packed & 0xffffffffL));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                if ((SeekableInput) this.delegate == null) {
                    return Long.toBinaryString(this.offset);
                } else {
                    // Prints the farthest node first, so higher words appear on the left, each
                    // joined by "xx".
                    return ((SeekableInput) this.delegate).toString()
                            + "xx"
                            + Long.toBinaryString(this.offset);
                }
            default:
                return super.toString();
        }
    }

    /**
     * Removes bit i and shifts the higher bits down by one. The child's bit 0 is pulled into bit
     * 63, and the method returns whether bit i was set. Example: 0b1101 with i = 2 becomes 0b101
     * and returns true.
     */
    public boolean removeBit(int i) {
        if (i >= 64) {
            ensureChild();
            return ((SeekableInput) this.delegate).removeBit(i - 64);
        }
        long mask = 1L << i;
        long bits = this.offset;
        boolean wasSet = (bits & mask) != 0L;
        long cleared = bits & ~mask;
        this.offset = cleared;
        long lowerMask = mask - 1L;
        // Bit i is already clear, so rotating right leaves bit 63 as 0 until the child's bit fills
        // it.
        this.offset = cleared & lowerMask | Long.rotateRight(~lowerMask & cleared, 1);
        SeekableInput child = (SeekableInput) this.delegate;
        if (child != null) {
            if (child.getBit(0)) {
                setBit(63);
            }
            ((SeekableInput) this.delegate).removeBit(0);
        }
        return wasSet;
    }

    public void setBit(int i) {
        if (i >= 64) {
            ensureChild();
            ((SeekableInput) this.delegate).setBit(i - 64);
        } else {
            this.offset |= 1L << i;
        }
    }
}
