/*
 * Shows IndexedName entries as rows of the storage popup, inflated from item_storage_popup, with a
 * title taken from name and an icon whose drawable resource ID is index. The holder finds its two
 * views when it is created. Each bind fills them and attaches a ClickDispatchListener with tag 2,
 * which calls onItemClickListener with the row position on a tap. The caller's list object is
 * kept, so changes to it show after the RecyclerView is notified.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.simiconnect.similauncher.R;
import listeners.MediaItemClickListener;
import app.model3.IndexedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StoragePopupAdapter extends RecyclerView.Adapter<StoragePopupAdapter.StoragePopupViewHolder> {

    public @Override
    StoragePopupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_storage_popup, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new StoragePopupViewHolder(view);
    }

    public @Override
    void onBindViewHolder(@NonNull StoragePopupViewHolder storagePopupViewHolder, int i) {
        Intrinsics.checkNotNullParameter(storagePopupViewHolder, "holder");
        Object obj = this.items.get(i);
        // A null element makes this check throw before any view is touched.
        Intrinsics.checkNotNullExpressionValue(obj, "popupsList[position]");
        IndexedName settingsPopupItemsModel = (IndexedName) obj;
        storagePopupViewHolder.titleText.setText(settingsPopupItemsModel.name);
        // index goes straight to setImageResource as a drawable resource ID.
        storagePopupViewHolder.icon.setImageResource(settingsPopupItemsModel.index);
        // Tag 2 makes ClickDispatchListener take its default branch, cast back to this adapter and
        // call its onItemClickListener with position i.
        storagePopupViewHolder.itemView.setOnClickListener(new ClickDispatchListener(this, i, 2));
    }

    public @Override
    int getItemCount() {
        return this.items.size();
    }

    /**
     * No argument is checked: a null list fails at the first getItemCount, and a null listener
     * fails when a row is tapped.
     */
    public StoragePopupAdapter(ArrayList<IndexedName> arrayList, MediaItemClickListener onItemClickListener) {
        this.items = arrayList;
        this.onItemClickListener = onItemClickListener;
    }
    public ArrayList<IndexedName> items;
    public MediaItemClickListener onItemClickListener;


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class StoragePopupViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleText;

        public StoragePopupViewHolder(View view) {
            super(view);
            // Each lookup is followed by a not-null check, so a layout lacking popup_text or
            // popup_img fails as soon as the holder is created.
            View textView = view.findViewById(R.id.popup_text);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.popup_text)");
            this.titleText = (TextView) textView;
            View imageView = view.findViewById(R.id.popup_img);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.popup_img)");
            this.icon = (ImageView) imageView;
            View textViewAgain = view.findViewById(R.id.popup_text);
            Intrinsics.checkNotNullExpressionValue(textViewAgain, "itemView.findViewById(R.id.popup_text)");
            this.titleText = (TextView) textViewAgain;
            View imageViewAgain = view.findViewById(R.id.popup_img);
            Intrinsics.checkNotNullExpressionValue(imageViewAgain, "itemView.findViewById(R.id.popup_img)");
            this.icon = (ImageView) imageViewAgain;
        }
    }
}
