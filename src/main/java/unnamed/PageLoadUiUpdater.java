/*
 * Runs on the UI thread after PageLoadTask succeeds and merges the new page into the activity's
 * image-text and image item lists. On a refresh both lists are cleared. Otherwise a trailing
 * footer item is removed so new items follow the last real one. It then initialises or updates the
 * content, fills the grid adapter, sets the menu and title only if the menu is still empty, and
 * finally clears isLoading and dismisses the dialog.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.ContentActivityGroup;

final class PageLoadUiUpdater implements Runnable
{

	private PageLoadTask loader;

	PageLoadUiUpdater(PageLoadTask loader)
	{
		this.loader = loader;
	}

	public final void run()
	{
		// Example: with 20 items plus a footer and no refresh, the footer is removed to leave 20
		// items, and the items of the next page are appended after them.
		if (CListGridImgTxtActivity.isRefreshing(loader.activity))
		{
			CListGridImgTxtActivity.getImageTextItems(loader.activity).clear();
			CListGridImgTxtActivity.getImageItems(loader.activity).clear();
		} else
		{
			if ((CListGridImgTxtActivity.getImageTextItems(loader.activity).size() > 0)
					&& (CListGridImgTxtActivity.getImageTextItems(loader.activity).get(CListGridImgTxtActivity.getImageTextItems(loader.activity)
							.size() - 1) instanceof ImageTextFooterItem))
			{
				CListGridImgTxtActivity.getImageTextItems(loader.activity).remove(CListGridImgTxtActivity.getImageTextItems(loader.activity).size() - 1);
			}
			if ((CListGridImgTxtActivity.getImageItems(loader.activity).size() > 0)
					&& (CListGridImgTxtActivity.getImageItems(loader.activity).get(CListGridImgTxtActivity.getImageItems(this.loader.activity)
							.size() - 1) instanceof ImageFooterItem))
			{
				CListGridImgTxtActivity.getImageItems(this.loader.activity).remove(CListGridImgTxtActivity.getImageItems(this.loader.activity).size() - 1);
			}
		}
		// The check runs before the new items are added, so initContent is used only while both
		// lists are empty, as on a first load or right after a refresh.
		if ((CListGridImgTxtActivity.getImageTextItems(this.loader.activity).size() > 0)
				|| (CListGridImgTxtActivity.getImageItems(this.loader.activity).size() > 0))
		{
			CListGridImgTxtActivity.updateContent(this.loader.activity,
					this.loader.activity.pageData.menuItems);
		} else
		{
			this.loader.activity.initContent(this.loader.activity.pageData.menuItems);
		}
		this.loader.activity.onLowMemory();
		// Image-text items take priority: image items are merged only when the page has no
		// image-text items.
		if (this.loader.activity.pageData.imageTextItems.size() > 0)
		{
			for (GridItem gridItem : this.loader.activity.pageData.imageTextItems)
			{
				CListGridImgTxtActivity.getImageTextItems(this.loader.activity).add(gridItem);
			}
			// For pages after the first, the existing adapter is given the whole list and
			// notified. Any exception from the cast or from notify is ignored.
			if (this.loader.activity.pageIndex > 1)
			{
				try
				{
					((GridImageTextAdapter) this.loader.activity.gridView
							.getAdapter()).items = CListGridImgTxtActivity.getImageTextItems(this.loader.activity);
					((GridImageTextAdapter) this.loader.activity.gridView
							.getAdapter()).notifyDataSetChanged();
				} catch (Exception exception)
				{
				}
			} else
			{
				// For page 1 or lower a new adapter replaces whatever the grid held before.
				this.loader.activity.gridView
						.setAdapter(new GridImageTextAdapter(this.loader.activity, this.loader.activity));
			}
		} else if (this.loader.activity.pageData.imageItems.size() > 0)
		{
			for (ThumbItem thumbItem : this.loader.activity.pageData.imageItems)
			{
				CListGridImgTxtActivity.getImageItems(this.loader.activity).add(thumbItem);
			}
			if (this.loader.activity.pageIndex > 1)
			{
				try
				{
					((GridImageAdapter) this.loader.activity.gridView.getAdapter()).items = CListGridImgTxtActivity.getImageItems(this.loader.activity);
					((GridImageAdapter) this.loader.activity.gridView.getAdapter())
							.notifyDataSetChanged();
				} catch (Exception e)
				{
				}
			} else
			{
				this.loader.activity.gridView.setAdapter(new GridImageAdapter(this.loader.activity, this.loader.activity));
			}
		}
		if (!this.loader.activity.innerMode)
		{
			// The menu and title are set only when the menu has no adapter or no entries, so later
			// pages leave them as they are.
			if ((this.loader.activity.menuBar.adapter == null)
					|| (this.loader.activity.menuBar.adapter.getCount() <= 0))
			{
				this.loader.activity.menuBar.setlistAdapter(this.loader.activity,
						this.loader.activity.pageData.menuItems);
				this.loader.activity.titleText.setText(Html
						.fromHtml(this.loader.activity.pageData.title));
			}
		} else if ((ContentActivityGroup.menuBar.adapter == null)
				|| (ContentActivityGroup.menuBar.adapter.getCount() <= 0))
		{
			ContentActivityGroup.menuBar.setlistAdapter(this.loader.activity,
					this.loader.activity.pageData.menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(this.loader.activity.pageData.title));
		}
		// The flag and the dialog are cleared last, after the grid and menu have been updated.
		this.loader.activity.isLoading = false;
		this.loader.activity.progressDialog.dismiss();
	}
}
