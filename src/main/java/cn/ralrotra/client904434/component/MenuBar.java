package cn.ralrotra.client904434.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.ralrotra.client904434.CListGridActivity;
import cn.ralrotra.client904434.CListGridImgTxtActivity;
import cn.ralrotra.client904434.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionItemAdapter;
import unnamed.ActionItemListAdapter;

/**
 * The page menu: a list of the page's ActionItems laid over the page, closed until toggled.
 */
public class MenuBar extends ListView {
	public BaseAdapter adapter;
	/** The activity that filled the rows; a row opens its action from there. */
	public Activity activity;

	public MenuBar(Context context) {
		super(context);
		// Starts closed; show or toggle opens it.
		setVisibility(View.GONE);
		setBackgroundColor(getResources().getColor(R.color.category_normal_bk));
		// A transparent cache colour hint keeps the category background while the list scrolls.
		setCacheColorHint(Color.TRANSPARENT);
	}

	public void show() {
		setVisibility(View.VISIBLE);
		// Brought to front so the menu draws over the page's other children.
		bringToFront();
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void toggle() {
		if (getVisibility() == View.VISIBLE)
			hide();
		else
			show();
	}

	/**
	 * One row per item, none for null. The two grid screens keep their own category rows, which
	 * reload the grid; elsewhere a row opens its action.
	 */
	public void setlistAdapter(Context context, ArrayList<ActionItem> items) {
		// The context must be an Activity; rows of MenuRowAdapter open their action from it.
		activity = (Activity) context;
		// A null list gives an empty menu instead of an exception.
		ArrayList<ActionItem> list = items == null ? new ArrayList<ActionItem>() : items;
		if (context instanceof CListGridImgTxtActivity)
			adapter = new ActionItemAdapter((CListGridImgTxtActivity) context, context, list);
		else if (context instanceof CListGridActivity)
			adapter = new ActionItemListAdapter((CListGridActivity) context, context, list);
		else
			adapter = new MenuRowAdapter(this, list);
		setAdapter(adapter);
	}
}
