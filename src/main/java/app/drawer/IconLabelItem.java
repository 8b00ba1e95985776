/*
 * A FastAdapter list item that shows a label with an icon placed as a compound drawable of one
 * TextView. The creator sets public fields before binding to control sizing, colours, icon side
 * and listeners, and several of them use Integer.MAX_VALUE to mean "not set". bindView applies
 * these fields to the holder's views each time the item is bound, scaling and tinting the icon
 * when iconSize is set, and records the bound view in rootView. The holder looks up the TextView
 * and tags it with its item, and bindView retags it because a recycled holder can be bound to
 * another item.
 */
package app.drawer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simiconnect.similauncher.R;

import app.bootstrap.AppEnvironment;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class IconLabelItem extends AbstractItem<IconLabelItem, IconLabelItem.IconLabelHolder> {
    public String label;
    public Drawable icon;
    public int tintColor;
    /**
     * Left at Integer.MAX_VALUE, no width was chosen and bindView makes the item fill its parent's
     * width.
     */
    public int iconWidth = Integer.MAX_VALUE;
    /**
     * Left at Integer.MAX_VALUE, the icon is used as given, with no scaling and no tint.
     */
    public int iconSize = Integer.MAX_VALUE;
    public int drawablePadding;
    public int textGravity = Gravity.CENTER_VERTICAL;
    public int textColor = Integer.MAX_VALUE;
    /**
     * Takes Gravity.TOP, START, END or BOTTOM; 0 or any other value leaves the TextView's compound
     * drawables as they were.
     */
    public int drawableGravity;
    public boolean showText = true;
    /**
     * When true the scaled icon gets bounds of iconSize square and is set with
     * setCompoundDrawables, which keeps those bounds; when false the intrinsic-bounds setter sizes
     * it instead.
     */
    public boolean explicitBounds = false;
    public boolean backgroundEnabled = true;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    public View rootView;

    public IconLabelItem(Context context, int icon, int label) {
        // Both lookups throw Resources.NotFoundException if the ids are not valid resources.
        this.label = context.getString(label);
        this.icon = context.getResources().getDrawable(icon);
    }

    public IconLabelItem(Drawable icon, String label) {
        this.label = label;
        this.icon = icon;
    }

    @Override
    public int getType() {
        // This id is the view type, so items of this type share recycled holders in the
        // RecyclerView.
        return R.id.id_adapter_icon_label_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_icon_label;
    }

    @Override
    public IconLabelHolder getViewHolder(View v) {
        return new IconLabelItem.IconLabelHolder(v, this);
    }

    @Override
    public void bindView(IconLabelHolder viewHolder, List<Object> payloads) {
        IconLabelHolder holder = (IconLabelItem.IconLabelHolder) viewHolder;

        if (iconWidth == Integer.MAX_VALUE) {
            holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            holder.itemView.getLayoutParams().width = iconWidth;
        }
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (label != null && showText) {
            holder.textView.setText(label);
            holder.textView.setGravity(textGravity);
            holder.textView.setMaxLines(2);
            holder.textView.setEllipsize(TextUtils.TruncateAt.END);
            if (textColor != Integer.MAX_VALUE)
                holder.textView.setTextColor(textColor);
        }
        holder.textView.setCompoundDrawablePadding(drawablePadding);
        // A BitmapDrawable gives its bitmap directly; any other drawable is drawn onto a new
        // bitmap of its intrinsic size, or 1x1 when it reports no size, as a colour drawable does,
        // before being scaled to iconSize square.
        if (iconSize != Integer.MAX_VALUE && icon != null) {
            // Convert the icon to a bitmap, scale it to iconSize and tint it
            Resources res = AppEnvironment.getInstance().getContext().getResources();
            Bitmap bitmap = null;
            if (icon != null) {
                if (icon instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                    if (bitmapDrawable.getBitmap() != null) {
                        bitmap = bitmapDrawable.getBitmap();
                    }
                }

                if (bitmap == null) {
                    if (icon.getIntrinsicWidth() <= 0 || icon.getIntrinsicHeight() <= 0) {
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
                    } else {
                        bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                    }
                    Canvas canvas = new Canvas(bitmap);
                    icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    icon.draw(canvas);
                }
            }
            Bitmap b = bitmap;
            Bitmap bitmap2 = Bitmap.createScaledBitmap(b, iconSize, iconSize, true);
            // icon is replaced by the scaled copy, so a later bind of this item scales from that
            // copy rather than from the original drawable.
            icon = new BitmapDrawable(res, bitmap2);

            // SRC_ATOP paints tintColor over the icon's visible pixels while keeping its alpha, so
            // the shape stays and its colours become the tint.
            icon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            if (explicitBounds) {
                icon.setBounds(0, 0, iconSize, iconSize);
            }
        }
        switch (drawableGravity) {
            case Gravity.TOP:
                if (explicitBounds) {
                    holder.textView.setCompoundDrawables(null, icon, null, null);
                } else {
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                }
                break;
            case Gravity.START:
                if (explicitBounds) {
                    holder.textView.setCompoundDrawables(icon, null, null, null);
                } else {
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
                break;
            case Gravity.END:
                if (explicitBounds) {
                    holder.textView.setCompoundDrawables(null, null, icon, null);
                } else {
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                }
                break;
            case Gravity.BOTTOM:
                if (explicitBounds) {
                    holder.textView.setCompoundDrawables(null, null, null, icon);
                } else {
                    holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
                }
                break;
            default:
                break;
        }
        if (!backgroundEnabled) {
            holder.itemView.setBackgroundResource(0);
        }
        // A null listener leaves whatever listener the view already has.
        if (clickListener != null)
            holder.itemView.setOnClickListener(clickListener);
        if (longClickListener != null)
            holder.itemView.setOnLongClickListener(longClickListener);
        holder.textView.setTag(this);

        // Carries FastAdapter's selection state over to the view so that selector drawables in the
        // layout can react to it.
        holder.itemView.setSelected(isSelected());
        rootView = holder.itemView;
        Log.e("----------------", "rootView: " + rootView);
    }

    public class IconLabelHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public IconLabelHolder(View view, IconLabelItem object) {
            super(view);
            // txt_name must exist in item_icon_label, otherwise textView is null and this line and
            // bindView throw.
            textView = view.findViewById(R.id.txt_name);
            textView.setTag(object);
        }
    }
}
