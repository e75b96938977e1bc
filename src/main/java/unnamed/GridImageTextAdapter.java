/*
 * Adapts the activity's image-text grid items to views with two layouts: a promotion cell for
 * items whose promo type is 1, and a generic image-with-title cell for everything else. Each
 * layout keeps its own holder type in the view tag, so a recycled view is reused only when its tag
 * matches the layout needed. Images go through the activity's downloader with a gray placeholder,
 * and tapping opens the item's default action via a listener on the whole promo cell or on the
 * generic cell's image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyGridImageTextItem;

import java.util.ArrayList;

public final class GridImageTextAdapter extends BaseAdapter {
	ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	final CListGridImgTxtActivity activity;

	GridImageTextAdapter(CListGridImgTxtActivity activity, Context context) {
		super();
		this.activity = activity;
		items = CListGridImgTxtActivity.getImageTextItems(activity);
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// Screen width less a 20 dp margin in pixels; if the margin converts to 40 px, a 720 px
		// screen gives dim 680.
		int dim = activity.screenWidth - DensityUtil.dip2px(context, 20.0F);
		GridItem item = (GridItem) items.get(position);
		if (item == null) {
			return null;
		}

		boolean drawn = false;
		View v = convertView;
		// Promo types other than 0 and 1 fall through to the generic cell, because drawn stays
		// false.
		if (item.promo != null && item.promo.type != 0) {
			ItemHolder holder2;
			switch(item.promo.type) {
			case 1:
				// A recycled view is reused only if it already carries an ItemHolder; otherwise
				// the promo layout is inflated and sized once here.
				if (v != null && v.getTag() != null && v.getTag() instanceof ItemHolder) {
					holder2 = (ItemHolder) v.getTag();
				} else {
					holder2 = new ItemHolder(this);
					v = inflater.inflate(R.layout.cell_taobao_buy, null);
					holder2.image = (ImageView) v.findViewById(R.id.image);
					holder2.title = (TextView) v.findViewById(R.id.ItemText);
					holder2.tabBackground = (RelativeLayout) v.findViewById(R.id.tab_bg);
					holder2.badge = (TextView) v.findViewById(R.id.iBadge);
					holder2.sold = (TextView) v.findViewById(R.id.iSold);
					holder2.originalPrice = (TextView) v.findViewById(R.id.iTbPrice);
					
					// The image is a dim-by-dim square and the tab strip dim wide and a quarter of
					// dim plus 10 high; for dim 680 the strip is 180 px.
					holder2.image.getLayoutParams().width = dim;
					holder2.image.getLayoutParams().height = dim;
					
					holder2.tabBackground.getLayoutParams().width = dim;
					holder2.tabBackground.getLayoutParams().height = dim/4+10;
					
					v.setTag(holder2);
				}
				// Visibility is set on both branches so a recycled cell does not keep the previous
				// item's state.
				if (!item.promo.info.image.equals("")) {
					holder2.image.setVisibility(View.VISIBLE);
					activity.imageDownload.display(context, AppHelper.getImageUrl(context, item.imageKey, dim, dim), holder2.image, activity.graybmp, dim, dim, null, 0);
				} else {
					holder2.image.setVisibility(View.GONE);
				}
				if (!item.promo.info.title.equals("")) {
					holder2.title.setVisibility(View.VISIBLE);
					holder2.title.setText(Html.fromHtml(item.promo.info.title));
				} else {
					holder2.title.setVisibility(View.GONE);
				}
				if (item.promo.info.tabId != 0) {
					// Use the bundled tab drawable, or load it when missing
					int tabResId = DensityUtil.getDrawableId(context, "tab_" + item.promo.info.tabId);
					// When the lookup returns 0 no bundled drawable matched the name, so
					// BackgroundLoader is started for the same name.
					if (tabResId == 0) {
						new BackgroundLoader(context, holder2.tabBackground, "tab_" + item.promo.info.tabId).execute();
					} else {
						holder2.tabBackground.setBackgroundResource(tabResId);
					}

				} else {
					holder2.tabBackground.setBackgroundResource(R.drawable.tab_cell_bg);
				}
				// Only the exact string "0" hides the count; any other value, the empty string
				// included, is shown after the prefix string.
				if (!item.promo.info.sold.equals("0")) {
					holder2.sold.setVisibility(View.VISIBLE);
					holder2.sold.setText(activity.getString(R.string.ListGridImgTxt_DaoXian) + item.promo.info.sold);
				} else {
					holder2.sold.setVisibility(View.GONE);
				}
				// Shown only when the original price is neither "0" nor empty.
				if (!item.promo.info.originalPrice.equals("0") && !item.promo.info.originalPrice.equals("")) {
					holder2.originalPrice.setVisibility(View.VISIBLE);
					holder2.originalPrice.setText(activity.getString(R.string.ListGridImgTxt_DaoXian) + item.promo.info.originalPrice);
					// Adds the strike flag to the paint flags the text view has.
					holder2.originalPrice.getPaint().setFlags(holder2.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				else
					holder2.originalPrice.setVisibility(View.GONE);
				// With tabId 0 the badge has no color of its own, also on a recycled view.
				holder2.badgeColor = 0;
				// Tab ids 1 to 4 pick fixed ARGB colors; any other nonzero id gets the same color
				// as id 3.
				if (item.promo.info.tabId != 0)
					switch(item.promo.info.tabId) {
					case 1:
						holder2.badgeColor = -7500403;
						break;
					case 2:
						holder2.badgeColor = -11499221;
						break;
					case 3:
						holder2.badgeColor = -48636;
						break;
					case 4:
						holder2.badgeColor = -15424599;
						break;
					default:
						holder2.badgeColor = -48636;
						break;
					}
				
				// An empty badge string hides the badge view.
				if (!item.promo.info.badge.equals("")) {
					holder2.badge.setVisibility(View.VISIBLE);
					holder2.badge.setBackgroundColor(holder2.badgeColor);
					holder2.badge.setText(item.promo.info.badge);
				} else {
					holder2.badge.setVisibility(View.GONE);
				}
				// Each bind attaches new touch and click listeners and the highlight background to
				// the whole cell.
				v.setOnTouchListener(new GridItemTouchListener(this));
				v.setBackgroundColor(context.getResources().getColor(R.color.cell_button_bg_highlight));
				v.setOnClickListener(new GridItemClickListener(this, item));
				drawn=true;
				break;
			default:
				break;
			}
		}
		
		// Reached for items without a promo, with promo type 0, or with an unknown promo type.
		if (!drawn) {
			GridCellHolder holder;
			// A view whose tag is not a GridCellHolder, such as a recycled promo cell, is replaced
			// by a new MyGridImageTextItem.
			if (v == null || v.getTag() == null || !(v.getTag() instanceof GridCellHolder)) {
				holder = new GridCellHolder(this);
				v = new MyGridImageTextItem(context, dim, true);
				holder.image = ((MyGridImageTextItem) v).image;
				holder.title = ((MyGridImageTextItem) v).title;
				holder.subtitle = ((MyGridImageTextItem) v).subtitle;
				v.setTag(holder);
			} else {
				holder = (GridCellHolder) v.getTag();
			}

			// Layout params are reset on every bind to full screen width and content height.
			v.setLayoutParams(new AbsListView.LayoutParams(activity.screenWidth, AbsListView.LayoutParams.WRAP_CONTENT));
			v.setClickable(true);

			holder.image.setAdjustViewBounds(false);
			holder.image.setScaleType(ImageView.ScaleType.CENTER);
			holder.title.setText(Html.fromHtml(item.title));
			holder.subtitle.setText(Html.fromHtml(item.subtitle));
			// The image is requested at 90% of dim, 612 px for dim 680, with height 0 passed.
			activity.imageDownload.display(context, AppHelper.getImageUrl(context, item.imageKey, (int)(dim*0.9), 0), holder.image, activity.graybmp, 0, 0, null, 0);
			// Here only the image opens the action, unlike the promo cell, which listens on the
			// whole view.
			holder.image.setOnClickListener(new GridImageClickListener(this, item));
		}
		return v;
	}
}
