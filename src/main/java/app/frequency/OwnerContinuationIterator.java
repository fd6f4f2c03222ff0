/*
 * Holds the suspended state of FrequencyRepository.processAll: the resumed value, a label, and
 * iterator and source slots that keep progress between suspension points. On resume it re-enters
 * processAll with itself.
 */
package app.frequency;

import java.util.Iterator;

public final class OwnerContinuationIterator extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    public final FrequencyRepository owner;
    public FrequencyRepository source;

    public OwnerContinuationIterator(FrequencyRepository frequencyRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = frequencyRepository;
    }

    // Resumes FrequencyRepository.processAll after a suspension.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value this continuation was resumed with, for processAll to read on re-entry.
        this.result = obj;
        // Raising the sign bit of label marks this continuation as resumed, following the Kotlin
        // coroutine convention; the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return FrequencyRepository.processAll(this.owner, this);
    }
}
