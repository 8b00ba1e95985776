/*
 * Downloads an image from a URL and sets it as the device wallpaper, as a coroutine body that
 * captures the fragment and the URL. create and invoke each build a fresh instance from those two
 * captured values; invoke then runs invokeSuspend on it directly and returns Unit without waiting
 * on anything. invokeSuspend opens the URL's input stream, decodes it with BitmapFactory and
 * passes the bitmap to the WallpaperManager for the fragment's context. An IOException is printed
 * and swallowed, so the result is Unit either way.
 */
package app.allmedia;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;

import continuation.Continuation;

import jc.Unit;

import functions.Function2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "com.ralvemex.app.ui.all_media.AllMediaFragment$getBitmapFromURL$1", f = "AllMediaFragment.kt", l = {}, m = "invokeSuspend")
public final class AllMediaFragment$getBitmapFromURL$1 extends SuspendLambda implements Function2 {
    public final AllMediaFragment this$0;
    public final String $url;

    public AllMediaFragment$getBitmapFromURL$1(AllMediaFragment allMediaFragment, String url, Continuation<? super AllMediaFragment$getBitmapFromURL$1> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = allMediaFragment;
        this.$url = url;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AllMediaFragment$getBitmapFromURL$1(this.this$0, this.$url, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        AllMediaFragment$getBitmapFromURL$1 lambda = new AllMediaFragment$getBitmapFromURL$1(this.this$0, this.$url, (Continuation) continuation);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.navigation.fragment.b_2.n(result);
        // Try-with-resources closes the stream even when decoding or setBitmap throws.
        try (InputStream inputStream = new URL(this.$url).openConnection().getInputStream()) {
            WallpaperManager.getInstance(this.this$0.requireContext()).setBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
