/*
 * Runs on the UI thread and builds the main screen from the page that StartupTask loaded. When the
 * page has neither HTML nor module info, it binds listData to the list (layoutType 0) or to the
 * thumbnail grid. Otherwise it loads the HTML into the web view, or applies the module background
 * colour and image and adds the page's modules. It then sizes and fills the column strip when
 * there are columns. It applies the default background and buttons when no HTML or module content
 * was shown, and finally marks the app ready and clears the loading state.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.main;

//完成图标信息获取,和启动菜单显示和图

final class ShowContentRunnable implements Runnable
{ 
	ShowContentRunnable(StartupTask task)
	{ 
		this.task=task;
	} 
	
	private StartupTask task;
	
	@SuppressWarnings("deprecation")
	public final void run()
	{ 
		Boolean hasContent=false;
		// html is compared with equals, so it must not be null; an empty string together with a
		// null moduleInfo means plain item content.
		if (task.activity.page.html.equals("") && task.activity.page.moduleInfo == null)
		{
			if(task.activity.page.layoutType==0)
			{//显示结果
		        // listData was filled on the worker thread with ItemImage, ItemText and
		        // ItemComment keys; this list layout binds only the first two.
		        SimpleListAdapter listItemAdapterContent = new SimpleListAdapter(task.activity, task.activity.listData, R.layout.list_item_contentlist, new String[] {"ItemImage", "ItemText"}, new int[] {R.id.item_image, R.id.item_text});
				task.activity.gridView.setVisibility(View.GONE);
		        task.activity.listView.setVisibility(View.VISIBLE);
		        task.activity.listView.setAdapter(listItemAdapterContent);	        
		        task.activity.listView.setOnItemClickListener(new MainItemClickListener(task.activity));
			}else
			{//显示结果	
				SimpleListAdapter listItemAdapterContent = new SimpleListAdapter(task.activity, task.activity.listData, R.layout.list_item_thumbnail, new String[] {"ItemImage", "ItemText", "ItemComment"}, new int[] {R.id.ItemImage, R.id.ItemText, R.id.item_comment});
				task.activity.listView.setVisibility(View.GONE);
		        task.activity.gridView.setVisibility(View.VISIBLE);
		        task.activity.gridView.setAdapter(listItemAdapterContent);
		        task.activity.gridView.setOnItemClickListener(new MainItemClickListener(task.activity));
			}
		}else	    
		{//Html内容
			TextView loadText=(TextView)task.activity.findViewById(R.id.loading_text);
			loadText.setText(R.string.load_webcontent);
			if(!task.activity.page.html.equals(""))
			{
				// Uses the server URL as the base, so relative links and images in the HTML
				// resolve against it.
				task.activity.webView.loadDataWithBaseURL(AppConfig.getServerUrl(task.activity, ""), task.activity.page.html , "text/html", "utf-8","");
			}
			else
			{
	         	// A colour value of 0 is taken as no background colour.
	         	if(task.activity.page.moduleInfo.bgColor != 0)
	         	{
	         			main.getBackgroundView(task.activity).setBackgroundColor(task.activity.page.moduleInfo.bgColor);
	         	}
	         	if(task.activity.page.moduleInfo.bgImage != null && !task.activity.page.moduleInfo.bgImage.equals(""))
	         	{
	         			new BackgroundLoader(task.activity, main.getBackgroundView(task.activity), task.activity.page.moduleInfo.bgImage).execute();           			           			
	         	}
	          	AppHelper.log("addModulePage           2");
	          	// The module-specific button visibility and the early ready and loading updates
	          	// run only when addModules returns true.
	          	if(main.getModuleManager(task.activity).addModules(task.activity.page.moduleInfo))			
				{             			        		
	              	main.getBackgroundView(task.activity).setVisibility(View.VISIBLE);             			        		
	              	task.activity.findViewById(R.id.zoomButton).setVisibility(View.GONE);
	              	task.activity.findViewById(R.id.webButtonView).setVisibility(View.GONE);
	              	task.activity.findViewById(R.id.pasteIcon).setVisibility(View.VISIBLE);
	              	task.activity.findViewById(R.id.backButton).setVisibility(View.VISIBLE);
	              	main.setReady(true); 
		            main.setLoading(task.activity,false);    
	            }
			}
			hasContent=true;
		}
		
		// 显示专栏
		if(task.activity.columns.size() > 0)
		{
			// The grid gets one column more than the column count, for example 4 for three
			// columns.
			task.activity.columnView.setNumColumns(task.activity.columns.size() + 1);
			
			int cellWidth = 0;
			int itemWidth = task.activity.getWindowManager().getDefaultDisplay().getWidth();//取得屏幕的宽
			int numCount = task.activity.columns.size();
			int spacing = 40;
			
			DisplayMetrics metrics = new DisplayMetrics();
	        task.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	        // A width of 320 px or less gives 60 px cells. Up to 480 px, the width minus the 40 px
	        // spacing is split in four, so 480 gives 110 px. Wider screens use 120 px.
	        if(metrics.widthPixels <= 320){
	        	cellWidth =  60;
	        }else if(metrics.widthPixels <= 480){
	        	cellWidth =  (metrics.widthPixels - spacing ) / 4 ;
	        }else{
	        	cellWidth =  120;
	        }
		    task.activity.columnView.setColumnWidth(cellWidth);
		    task.activity.page.actions.add(new ActionItem());
			ColumnAdapter imageAdapter = new ColumnAdapter(task.activity, task.activity, task.activity.columns);
	        task.activity.columnView.setAdapter(imageAdapter);
	        task.activity.columnView.setOnItemClickListener(new MainItemClickListener(task.activity));
		}
		else task.activity.columnView.setVisibility(View.GONE);	 
		
		// hasContent is set only on the HTML or module branch, so the default background and
		// button visibility apply to the plain list or grid view.
		if(!hasContent)
		{
			task.activity.findViewById(R.id.contentview).setBackgroundResource(R.drawable.bg_default);									
			task.activity.findViewById(R.id.zoomButton).setVisibility(View.GONE);
			task.activity.findViewById(R.id.pasteIcon).setVisibility(View.VISIBLE);
			task.activity.findViewById(R.id.backButton).setVisibility(View.VISIBLE);											
		}
              
		// Runs on every path, so ready and loading are set here even when the module branch
		// already set them.
		main.setReady(true);
        main.setLoading(task.activity,false);
	} 

	
  }
