/*
 * Clickable span that opens a fixed web address through an ACTION_VIEW intent. It also draws the
 * linked text underlined in the app's dark_blue colour, which it looks up through the owning
 * fragment's context.
 */
package app.welcome;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.welcome.WelcomeFragment;

import kotlin.jvm.internal.Intrinsics;

// Define a ClickableSpan for the website to handle the click
public final class WebsiteLinkSpan extends ClickableSpan {
    public final WelcomeFragment fragment;

    public WebsiteLinkSpan(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public void onClick(View textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // startActivity throws ActivityNotFoundException when no installed app handles the VIEW
        // intent.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://company.example"));
        this.fragment.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        // requireContext throws when the fragment is detached while the text is redrawn.
        ds.setColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.dark_blue));
    }
}
