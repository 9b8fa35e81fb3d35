/*
 * Holds the state of an image painter that loads asynchronously. The request and the image loader
 * sit in observable holders. Every load state passes through updateState, which chooses the
 * painter to draw (a crossfade when the result's transition asks for one), publishes it, and
 * attaches or resets painters as they are swapped. onAttach creates a coroutine scope on the
 * immediate UI dispatcher and starts loading; onDetach and onReset cancel that scope and pass the
 * event on to the current painter. onDraw records the draw size and draws the current painter with
 * the stored alpha and color filter.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Trace;

public final class AsyncPainterState extends UiState implements LifecycleListener {
    /**
     * Default value of transform, which updateState applies to every incoming state before storing
     * it.
     */
    public static final RetryPolicy PLACEHOLDER_FACTORY = new RetryPolicy(15);

    /**
     * When set, onAttach launches no load task and only moves to a loading state.
     */
    public boolean hasPendingRequest;

    /**
     * Non-null only between onAttach and onDetach or onReset; updateState forwards painter
     * lifecycle events only while it is set.
     */
    public CoroutineScope scope;

    public UiState painter;

    public ValueCallback onStateChanged;

    public final MutableStateFlow sizeFlow = PlayerUtils2.wrapOrEmpty(new SizeValue(0L));

    public final StateHolder painterFlow = AnimateKt.stateOf(null);

    public final ParcelableFloatState alphaState = new ParcelableFloatState(1.0f);

    public final StateHolder colorFilterState = AnimateKt.stateOf(null);

    /**
     * Plain-field copy of the value in stateFlow, read by updateState as the previous state.
     */
    public LayoutPolicyProvider currentState;

    public ValueCallback transform;

    public ContentScale contentScale;

    public int filterQuality;

    public final StateHolder stateFlow;

    public final StateHolder requestBuilder;

    public final StateHolder imageLoaderState;

    public AsyncPainterState(ImageRequest request, ImageLoader imageLoader) {
        // Starts in the empty state with no painter, so getIntrinsicSize and onDraw have nothing
        // to use until the first updateState.
        EmptyPainterState constraints = (EmptyPainterState) (this.currentState = EmptyPainterState.INSTANCE);
        this.transform = PLACEHOLDER_FACTORY;
        this.contentScale = ContentScale.Fit;
        this.filterQuality = 1;
        this.stateFlow = AnimateKt.stateOf(constraints);
        this.requestBuilder = AnimateKt.stateOf(request);
        this.imageLoaderState = AnimateKt.stateOf(imageLoader);
    }

    public final void updateState(LayoutPolicyProvider newState) {
        LayoutPolicyProvider previousState = this.currentState;
        // The transform may replace the incoming state. Its result is what gets stored, published
        // and passed to onStateChanged.
        LayoutPolicyProvider nextState = (LayoutPolicyProvider) this.transform.invoke(newState);
        this.currentState = nextState;
        this.stateFlow.setValue(nextState);
        UiState crossfadePainter = null;

        ImageResult result = null;

        if (nextState instanceof PainterSuccess) {
            result = ((PainterSuccess) nextState).result;
        } else if (nextState instanceof ErrorState) {
            result = ((ErrorState) nextState).result;
        }

        if (result != null) {
            ImageTransition transition = result.getRequest().transitionFactory.transform(PlayerUtils2.DEFAULT_HELPER, result);
            if (transition instanceof FadeTransition) {
                UiState previousPainter2 = previousState.painter();
                // The crossfade starts from the old painter only when the previous state was
                // loading; otherwise it fades in from nothing. The start fade is turned off only
                // for a CompletedResult whose cachedPlaceholder flag is set.
                UiState startPainter = (previousState instanceof LoadingState) ? previousPainter2 : null;
                UiState endPainter = nextState.painter();
                ContentScale scale = this.contentScale;
                int duration = ((FadeTransition) transition).durationMillis;
                boolean fadeStart = !(result instanceof ImageSuccess) || !((ImageSuccess) result).cachedPlaceholder;
                crossfadePainter = new FadePainter(startPainter, endPainter, scale, duration, fadeStart);
            }
        }

        if (crossfadePainter == null) {
            crossfadePainter = nextState.painter();
        }
        this.painter = crossfadePainter;
        this.painterFlow.setValue(crossfadePainter);

        CoroutineScope currentScope = this.scope;
        // Compares the states' own painters, not the crossfade. The old painter is reset before
        // the new one is attached, and only while a scope exists.
        if (currentScope != null && previousState.painter() != nextState.painter()) {
            UiState oldInstance = previousState.painter();
            LifecycleListener oldListener = null;
            if (oldInstance instanceof LifecycleListener) {
                oldListener = (LifecycleListener) oldInstance;
            }
            if (oldListener != null) {
                oldListener.onReset();
            }

            UiState newInstance = nextState.painter();
            LifecycleListener newListener = null;
            if (newInstance instanceof LifecycleListener) {
                newListener = (LifecycleListener) newInstance;
            }
            if (newListener != null) {
                newListener.onAttach();
            }
        }

        ValueCallback callback = this.onStateChanged;
        if (callback != null) {
            callback.invoke(nextState);
        }
    }

    public final UiState toPainter(Drawable drawable) {
        // Bitmap drawables are drawn as bitmaps with the configured filterQuality. Other drawables
        // are mutated first, so that changes made while drawing do not affect state shared with
        // other users of the same drawable.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return ConfigSaver.createBitmapHolder(new BitmapImage(bitmap), this.filterQuality);
        }
        return new DrawableWrapperPainter(drawable.mutate());
    }

    @Override
    public final void onAttach() {
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            // A repeated onAttach does nothing while a scope exists.
            if (this.scope == null) {
                CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                CoroutineContext context = parentJob.plus(MainDispatcher.dispatcher.getImmediate());
                CoroutineScope scope = this.scope = CoroutineUtils.newScope(context);

                // The current painter is attached before loading begins, so a painter set before
                // attachment still receives onAttach.
                UiState instance = this.painter;
                LifecycleListener listener = (instance instanceof LifecycleListener) ? (LifecycleListener) instance : null;
                if (listener != null) {
                    listener.onAttach();
                }

                if (this.hasPendingRequest) {
                    LoadRequestBuilder req = ImageRequest.newBuilder((ImageRequest) requestBuilder.getValue());
                    req.defaults = ((ImageLoader) imageLoaderState.getValue()).defaults;
                    req.listener = null;
                    req.build().data.getClass();
                    MainCoroutineDispatcher dispatcher = MainDispatcher.dispatcher.getImmediate();
                    updateState(new LoadingState(null));
                } else {
                    // Normal path: ImageRequestTask runs in the new scope, so onDetach or onReset
                    // cancels it.
                    CoroutineLauncher.launch(scope, null, null,
                            new ImageRequestTask(this, null, 0), 3);
                }
            }
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void applyAlpha(float alpha) {
        alphaState.setFloatValue(alpha);
    }

    @Override
    public final void applyColorFilter(TintFilter filter) {
        colorFilterState.setValue(filter);
    }

    @Override
    public final void onDetach() {
        // Cancels any loading in progress and clears the scope, so a later onAttach builds a new
        // scope and loads again.
        CoroutineScope scope = this.scope;
        if (scope != null) {
            CoroutineUtils.cancelScope(scope, null);
        }
        this.scope = null;

        UiState instance = this.painter;
        LifecycleListener listener = (instance instanceof LifecycleListener) ? (LifecycleListener) instance : null;
        if (listener != null) {
            listener.onDetach();
        }
    }

    @Override
    public final void onReset() {
        // Same teardown as onDetach, but onReset is what gets passed on to the painter.
        CoroutineScope scope = this.scope;
        if (scope != null) {
            CoroutineUtils.cancelScope(scope, null);
        }
        this.scope = null;

        UiState instance = this.painter;
        LifecycleListener listener = (instance instanceof LifecycleListener) ? (LifecycleListener) instance : null;
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    public final long getIntrinsicSize() {
        UiState painter = (UiState) this.painterFlow.getValue();
        // Packed "unspecified size" value when no painter is set yet
        return painter != null ? painter.getIntrinsicSize() : 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawContext drawScope) {
        long size = drawScope.getSize();
        // The size is recorded on every draw, before the painter is drawn.
        this.sizeFlow.setValue(new SizeValue(size));

        UiState painter = (UiState) this.painterFlow.getValue();
        if (painter != null) {
            float alpha = this.alphaState.getFloatValue();
            TintFilter instance = (TintFilter) this.colorFilterState.getValue();
            painter.draw(drawScope, drawScope.getSize(), alpha, instance);
        }
    }
}
