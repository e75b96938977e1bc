/*
 * Turns a page's module list into views stacked vertically. For each module it picks a view class
 * and adapter from the module's type string and wires the click handlers. addModules takes the
 * page's colour schema and then builds each module in order. A module that throws a
 * RuntimeException is logged and skipped, but any cells it already added remain. Row-packed
 * modules share the row field through addCell. The two carousel kinds that scroll by themselves
 * start daemon loops, which are recorded so that detaching the layout interrupts them.
 */
package cn.ralrotra.client904434.modulepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.component.MyGallery;

import unnamed.AppHelper;
import unnamed.FeedItem;
import unnamed.ImageDownloader;
import unnamed.ModuleStyle;
import unnamed.PageData;

/**
 * Builds the native modules of a DynaPage, one view per module in page order. ModulePageActivity
 * and main's home page both use it.
 */
public class ModulePageLayout extends LinearLayout
{
	/**
	 * Context used to build every module view and listener; the listeners start activities through
	 * it.
	 */
	public Context context;
	/**
	 * Display width in pixels, read once here; jigsaw image sizes are derived from it.
	 */
	public int screenWidth;
	/**
	 * A one-pixel light grey bitmap passed to the image downloader with every image request.
	 */
	public Bitmap graybmp;
	public ImageDownloader imageDownloader;
	/**
	 * Replaced by the page's schema in addModules.
	 */
	public PageData.ColorSchema colorSchema = new PageData.ColorSchema(null);
	// Row background of bgStyle 1-7; 6 and 7 are dark and take white text.
	private static final int[] STYLE_BG = {0xFFFFFFFF, 0xFFF4F4F4, 0xFFFFF8E6, 0xFFEAF3FC, 0xFFEDF7EE, 0xFF3C4A54, 0xFF222222};
	/**
	 * The row addCell is currently filling. It persists between modules until a cell at a multiple
	 * of perRow opens a new one.
	 */
	private LinearLayout row;
	/**
	 * Carousel loop threads, kept so onDetachedFromWindow can interrupt them.
	 */
	private final ArrayList<Thread> loops = new ArrayList<Thread>();

	public ModulePageLayout(Context context)
	{
		// Layouts built in code take no attributes.
		this(context, null);
	}

	public ModulePageLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		setOrientation(VERTICAL);
		setFocusableInTouchMode(true);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		graybmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		graybmp.eraseColor(0xFFDDDDDD);
		imageDownloader = new ImageDownloader(context);
	}

	/**
	 * Paints v for bgStyle and returns the text colour that goes with it. 1-7 paint a fixed colour,
	 * 8 and 9 leave the stripes to the caller, any other style clears the background.
	 */
	public int setBGColor(View v, int bgStyle)
	{
		// Example: bgStyle 6 paints STYLE_BG[5] and returns white text, while bgStyle 3 paints
		// STYLE_BG[2] and returns dark grey.
		if (bgStyle >= 1 && bgStyle <= 7)
		{
			v.setBackgroundColor(STYLE_BG[bgStyle - 1]);
			return bgStyle >= 6 ? Color.WHITE : 0xFF333333;
		}
		// Styles 8 and 9 keep whatever background v already has. Zero, negative values and
		// anything above 9 become transparent.
		if (bgStyle != 8 && bgStyle != 9)
			v.setBackgroundColor(Color.TRANSPARENT);
		return 0xFF333333;
	}

	/** Appends the page's modules; true when it shows at least one. A module that fails is skipped. */
	public boolean addModules(PageData page)
	{
		// Set first so the schema is in place while the modules below are built.
		colorSchema = page.colorSchema;
		for (int i = 0; i < page.modules.size(); i++)
		{
			try
			{
				// Modules are added in list order, so the page shows them top to bottom in that
				// order.
				addModule(page.modules.get(i));
			}
			catch (RuntimeException e)
			{
				// Only RuntimeExceptions are caught. Views the module added before it failed stay
				// on the page.
				AppHelper.log("ModulePageLayout", "module " + page.modules.get(i).type + ": " + e);
			}
		}
		// Counts every child, so a layout that already held views reports true even if every
		// module here failed.
		return getChildCount() > 0;
	}

	private void addModule(PageData.Module m)
	{
		String type = m.type;
		ArrayList<FeedItem> items = m.items;
		ModuleStyle style = m.style;
		// Types are matched exactly and case-sensitively. A null type throws, and addModules logs
		// and skips it.
		if (type.equals("CarouselsAuto"))
		{
			CarouselsAuto auto = new CarouselsAuto(this, context);
			setGallery(auto.gallery, items, GalleryCItemAdapter.GALLERYTYPE_AUTO, style);
			addView(auto);
			// The loop's first step comes only after its initial three-second sleep.
			startLoop(new CarouselsAutoLoop(this, auto, items, style));
		}
		else if (type.equals("CarouselsManual"))
		{
			CarouselsManual manual = new CarouselsManual(this, context);
			// The manual carousel's gallery is looked up by id in its inflated layout. This type
			// gets no loop, so it moves only by swiping.
			setGallery((MyGallery)manual.findViewById(R.id.MyGallery01), items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
			addView(manual);
		}
		else if (type.equals("SingleCarousels_Dot"))
		{
			SingleCarousels_Dot dot = new SingleCarousels_Dot(this, context);
			setGallery(dot.gallery, items, GalleryCItemAdapter.GALLERYTYPE_DOT, style);
			// One dot per item, matching the positions that the selection listener reports.
			dot.pageView.setPageCount(items.size());
			dot.gallery.setOnItemSelectedListener(new CarouselsDotSelectedListener(this, dot));
			addView(dot);
			startLoop(new CarouselsDotLoop(this, dot, items));
		}
		else if (type.equals("Channelnavigate_H"))
		{
			Channelnavigate_H nav = new Channelnavigate_H(this, context);
			// A columns value of 0 or less falls back to one column.
			nav.grid.setNumColumns(style.columns > 0 ? style.columns : 1);
			nav.grid.setAdapter(new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style));
			nav.grid.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(nav);
		}
		else if (type.equals("Channelnavigate_V"))
		{
			Channelnavigate_V nav = new Channelnavigate_V(this, context);
			nav.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
			addView(nav);
		}
		else if (type.equals("ImagetxtSummary"))
		{
			ImagetxtSummary summary = new ImagetxtSummary(this, context);
			summary.list.setAdapter(new TxtImageCItemAdapter(this, context, items, style));
			addView(summary);
		}
		else if (type.equals("WeiboWall"))
		{
			WeiboWall wall = new WeiboWall(this, context);
			wall.list.setAdapter(new WeiboWallAdapter(this, context, items, style));
			addView(wall);
		}
		else if (type.equals("ImageLink") || type.equals("ImageTitle"))
		{
			// Cells take the carousel cell size: screen width per column, height by layoutType.
			GalleryCItemAdapter size = new GalleryCItemAdapter(this, context, items, GalleryCItemAdapter.GALLERYTYPE_NORMAL, style);
			// Each item becomes its own cell, and cells are packed into rows by addCell.
			for (int i = 0; i < items.size(); i++)
			{
				FeedItem item = items.get(i);
				ImageView image;
				View cell;
				if (type.equals("ImageLink"))
				{
					ImageLink link = new ImageLink(this, context);
					image = link.image;
					image.setOnClickListener(new ImageLinkClickListener(this, item));
					cell = link;
				}
				else
				{
					ImageTitle title = new ImageTitle(this, context);
					image = title.image;
					image.setOnClickListener(new ImageTitleClickListener(this, item));
					cell = title;
				}
				// The sizes come from a GalleryCItemAdapter built only for its sizing rules. The
				// same width and height also go into getImageUrl for the request.
				image.getLayoutParams().width = size.getImageWidth();
				image.getLayoutParams().height = size.getImageHeight();
				imageDownloader.display(context, AppHelper.getImageUrl(context, item.imageUrl, size.getImageWidth(), size.getImageHeight()), image, graybmp, 0, 0, null, 0);
				// style.columns cells share a row, and a value of 1 or less stacks each cell on
				// its own line.
				addCell(cell, style.columns, i);
			}
		}
		else if (type.equals("TextLabel"))
		{
			for (int i = 0; i < items.size(); i++)
			{
				TextLabel label = new TextLabel(this, context, style, m.isSelfSet);
				// Titles are parsed as HTML, so markup in them renders as styled text.
				label.text.setText(Html.fromHtml(items.get(i).title));
				label.text.setOnClickListener(new TextClickListener(this, items.get(i)));
				// Labels are grouped only when columns is positive and layoutType is above 1. For
				// example, columns 3 with layoutType 2 puts items 0 to 2 in one row and 3 to 5 in
				// the next, while layoutType 1 stacks them all.
				addCell(label, style.columns > 0 && style.layoutType > 1 ? style.columns : 1, i);
			}
		}
		else if (type.equals("TextLink"))
		{
			for (int i = 0; i < items.size(); i++)
			{
				TextLink link = new TextLink(this, context);
				// The title is wrapped in an underline tag before parsing, so any markup inside it
				// is kept.
				link.text.setText(Html.fromHtml("<u>" + items.get(i).title + "</u>"));
				link.text.setTextColor(style.textColor);
				link.text.setOnClickListener(new TextClickListener(this, items.get(i)));
				addView(link);
			}
		}
		else if (type.equals("TextTitle"))
		{
			TextTitle title = new TextTitle(this, context);
			// Uses the module's own title rather than any item's.
			title.text.setText(Html.fromHtml(m.title));
			addView(title);
		}
		else if (type.equals("Search"))
		{
			Search search = new Search(this, context);
			search.button.setOnClickListener(new SearchClickListener(this, search, style));
			addView(search);
		}
		else if (type.equals("Jigsaw"))
		{
			Jigsaw jigsaw = new Jigsaw(this, context, m.layoutName);
			// Items fill image cells depth-first starting from item 0. Extra items are dropped,
			// and image cells beyond the last item get no image or click.
			fillJigsaw(jigsaw, items, 0);
			addView(jigsaw);
		}
		else
			AppHelper.log("ModulePageLayout", "unknown module type " + type);
	}

	private void setGallery(MyGallery gallery, ArrayList<FeedItem> items, int galleryType, ModuleStyle style)
	{
		gallery.setAdapter(new GalleryCItemAdapter(this, context, items, galleryType, style));
		// The click listener indexes the same list as the adapter, so gallery positions map
		// straight to items.
		gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
	}

	/** The carousel loops run as daemon threads until the page closes. */
	private void startLoop(Runnable loop)
	{
		Thread thread = new Thread(loop);
		// As daemons, the loops do not keep the process alive on their own.
		thread.setDaemon(true);
		thread.start();
		loops.add(thread);
	}

	/** The page is closed: its carousel loops end. */
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Each loop returns when its sleep is interrupted. The list is not cleared, so a later
		// detach interrupts the same threads again.
		for (int i = 0; i < loops.size(); i++)
			loops.get(i).interrupt();
	}

	/** Adds cell to the page, perRow cells to a row when perRow is more than 1. */
	private void addCell(View cell, int perRow, int index)
	{
		if (perRow <= 1)
		{
			addView(cell);
			return;
		}
		// Example with perRow 3: indices 0, 3 and 6 open new rows, and 1, 2, 4 and 5 join the row
		// opened before them. The first index of a module must be a multiple of perRow, or its
		// first cells would land in an earlier module's row.
		if (index % perRow == 0)
		{
			row = new LinearLayout(context);
			addView(row);
		}
		row.addView(cell);
	}

	/** Gives the jigsaw's image cells, in layout order, the items' images and clicks; returns the next item. */
	private int fillJigsaw(ViewGroup group, ArrayList<FeedItem> items, int next)
	{
		// Stops early once items run out. Recursing into nested groups keeps the fill in
		// depth-first layout order.
		for (int i = 0; i < group.getChildCount() && next < items.size(); i++)
		{
			View child = group.getChildAt(i);
			if (child instanceof ImageView)
			{
				FeedItem item = items.get(next++);
				// Requests half the screen width by 5/16 of it. For example, a 720 px screen asks
				// for 360 by 225.
				imageDownloader.display(context, AppHelper.getImageUrl(context, item.imageUrl, screenWidth / 2, screenWidth * 5 / 16), (ImageView)child, graybmp, 0, 0, null, 0);
				// Jigsaw cells reuse the image-link action rule.
				child.setOnClickListener(new ImageLinkClickListener(this, item));
			}
			else if (child instanceof ViewGroup)
				next = fillJigsaw((ViewGroup)child, items, next);
		}
		return next;
	}
}
