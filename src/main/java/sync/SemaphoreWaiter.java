package sync;

import kotlin.coroutines.CoroutineContext;
import coroutines.CancellableResume;
import coroutines.CancellableResumeImpl;
import coroutines.SegmentWaiter;
import coroutines.TaskDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import segments.ListSegment;
import symbols.NamedMarker;

/**
 * Lets the semaphore queue a waiter in a segment. Every call except tryResume goes straight to the
 * delegate.
 */
public final class SemaphoreWaiter implements CancellableResume, SegmentWaiter {
   public final SemaphoreImpl owner;
   public final CancellableResumeImpl delegate;
   public final Object emptyValue = null;

   public SemaphoreWaiter(SemaphoreImpl owner, CancellableResumeImpl delegate) {
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public final void onSegmentCancellation(ListSegment segment, int index) {
      this.delegate.onSegmentCancellation(segment, index);
   }

   @Override
   public final void resumeUndispatched(TaskDispatcher dispatcher) {
      this.delegate.resumeUndispatched(dispatcher);
   }

   @Override
   public final CoroutineContext getContext() {
      return this.delegate.context;
   }

   @Override
   public final NamedMarker tryResume(Object result, Function1 onCancellation) {
      SemaphoreImpl semaphore = this.owner;
      Unit permit = (Unit)result;
      // The cast assumes the semaphore only ever resumes waiters with a Unit. The
      // onCancellation argument is not passed on; a new CancelHandler for this semaphore and
      // waiter is used instead.
      NamedMarker token = this.delegate.tryResume(permit, new CancelHandler(semaphore, this, 1));
      // A null token means the resume did not happen, and the owner field is then left as it was.
      if (token != null) {
         // a successful resume hands the lock to this waiter's owner value
         SemaphoreImpl.OWNER_UPDATER.set(semaphore, this.emptyValue);
      }
      return token;
   }

   @Override
   public final boolean cancel(Throwable cause) {
      return this.delegate.cancel(cause);
   }

   @Override
   public final void invokeOnCancellation(Function1 handler) {
      this.delegate.invokeOnCancellation(handler);
   }

   @Override
   public final void completeResume(Object obj) {
      this.delegate.completeResume(obj);
   }

   @Override
   public final void resumeWith(Object obj) {
      this.delegate.resumeWith(obj);
   }
}
