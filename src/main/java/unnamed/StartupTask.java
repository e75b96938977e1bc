/*
 * Startup work for the main activity, run on a background thread. It restores or starts login, may
 * start a push service, and checks for a notification once a day. It then downloads the root
 * content page, handles push extras from the launch intent and prepares item icons before handing
 * display to the UI thread. Most UI work is posted as runnables to the activity's UI or notify
 * handler, and each runnable holds this task so it can reach the activity. State is shared through
 * static fields on AppConfig and main, and through the activity's page and listData, which
 * ShowContentRunnable reads later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.ralrotra.client904434.CheckNewService;
import cn.ralrotra.client904434.HtmlModeActivity;
import cn.ralrotra.client904434.PhoneGap;
import cn.ralrotra.client904434.R;
import cn.ralrotra.client904434.main;
import cn.ralrotra.push.TuisongService;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

//登录线程,负责载入登录信息

public final class StartupTask implements Runnable
{ 
	public StartupTask(main activity)
	{ 
		this.activity=activity;		
	} 

	final main activity;
	
	public final void run()
	{ 	 
		try
		{//登陆
			AppHelper.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");							
			// Posted first, so the loading view shows while the network calls below block this
			// thread.
			main.getUiHandler(activity).post(new ShowLoadingRunnable(this));
			// The same "login" file holds the login string, the notify keys and the bgnotification flag.
			final SharedPreferences preferences=activity.getSharedPreferences("login", Context.MODE_PRIVATE);
			String loginStr=preferences.getString("loginstr","");
			AppConfig.loginStr=loginStr;
			// Four cases: a stored login string while not yet logged in loads the logged-in
			// content; an empty string with an empty auto_reg asks the user through NoRegRunnable;
			// an empty string with a non-empty auto_reg registers automatically; otherwise a
			// stored string while already logged in reloads the content.
			if(!loginStr.equals("")&&!main.loggedIn)
			{// 已经注册
				AppHelper.log("has reg");
				main.loggedIn=true;
				AppConfig.loginStr=loginStr;
				main.loadLoginContent(activity);
			}else
			if(loginStr.equals("")&&activity.getString(R.string.auto_reg).equals("")){
				AppHelper.log("no reg,no reg");
				// Posted because it opens a dialog; run carries on without waiting for the user's
				// choice.
				main.getUiHandler(activity).post(new NoRegRunnable(this));
			}else
			if(loginStr.equals("")&&!activity.getString(R.string.auto_reg).equals("")){
				AppHelper.log("no reg,auto reg");
				main.getUiHandler(activity).post(new AutoRegRunnable(this));
			}else
			{
				AppHelper.log("has login");
				AppConfig.loginStr=loginStr;
				main.loadLoginContent(activity);
			}
			 // bg_notification equal to "1" turns the feature on; the flag is saved under
			 // bgnotification in the same "login" file.
			 Boolean notification = activity.getString(R.string.bg_notification).equals("1");
			 final SharedPreferences.Editor editor=preferences.edit();			 
			 editor.putBoolean("bgnotification", notification);
			 editor.commit();
			 AppHelper.log("loggedin = "+main.loggedIn);
			// loggedIn is read right after the login branch, so only a login that is already true
			// at this point starts a service.
			if(main.loggedIn&&notification)
			{ 
				AppHelper.log("start service------run");
				// push_type chooses between the HTTP checking service and the socket service; each
				// one is started only when isServiceRunning says it is not running.
				if(activity.getString(R.string.push_type).equals("http") && !main.isServiceRunning(activity,"cn.ralrotra.client904434.CheckNewService")) activity.startService(new Intent(activity, CheckNewService.class));
				if(activity.getString(R.string.push_type).equals("socket") && !main.isServiceRunning(activity,"cn.ralrotra.push.TuisongService")) activity.startService(new Intent(activity, TuisongService.class));
			}		
			AppHelper.log("ZhuiDebug", "StartUpMonitor:Notify_Start");	 	
			//Notify			
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd"); 
			Date curDate = new Date(System.currentTimeMillis());//获取当前时间	
			String checkDate=format.format(curDate);
			String lastCheckDate=preferences.getString("NotifyLastCheckDate","");			
			if(!lastCheckDate.equals(checkDate))
			{				
				final String lastID = preferences.getString("NotifyLastID","");
				String url=AppConfig.getServerUrl(activity,"")+"/utility/Notify."+AppConfig.pageExt+"?LastID="+lastID+"&PageSize=1"+AppConfig.getCommonParams(activity);
				// Asks for one item after the last seen ID, and the posted NotifyRunnable also
				// receives the check date.
				ResultList list=new ResultList(HttpClient.request(activity, url, 0, true, true));						 			
				if(list.items.size()>0)
				{
					String title=list.items.get(0).title;				
					String content=list.items.get(0).content;
					String id=String.valueOf(list.items.get(0).id);
					main.getNotifyHandler(activity).post(new NotifyRunnable(this, content, title, id, checkDate));							
				}
			}
			// The check date is written even when no notification came back, which is what limits
			// the request to once a day.
			SharedPreferences preferencesNotify=activity.getSharedPreferences("login", Context.MODE_PRIVATE);
			SharedPreferences.Editor editorNotify=preferencesNotify.edit();
			editorNotify.putString("NotifyLastCheckDate",checkDate);					
			editorNotify.commit();								
			// 读入ZID
			try
			{
				AppHelper.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListStart");
				// Requests up to 20 items of the root ZID 0 with a picture width fitted to this
				// screen and a soft sign built from the current login string.
				int picWidth=DensityUtil.getPicWidth(activity);							
				String softsign=main.getSoftSign(activity, AppConfig.loginStr);
				//获取内容
				String url=AppConfig.getServerUrl(activity, "")+"/content/ZIDList."+AppConfig.pageExt+"?ZID=0&TEXTHTML=1&PicWidth="+picWidth+AppConfig.getCommonParams(activity)+"&softsign="+softsign+"&AllowDynaPage=1&PageSize=20";		
				AppHelper.log("url = "+url);
				// A failure inside this block posts ShowLoadErrorRunnable and returns;
				// LoadFailedRunnable is used only for failures outside it.
				activity.page = new ContentPage(HttpClient.request(activity, url,0, true, false));
				Bundle bundle = activity.getIntent().getExtras();
				// When the launch intent has extras, they are read as a push message: ZhuiType 1
				// opens one action by ID, type 2 opens a column's actions through
				// OpenColumnRunnable, and other types are ignored.
				if (bundle != null)
				{
					PushMessage tuisong = new PushMessage();
					tuisong.scid = bundle.getInt("SCID");
			        tuisong.softId = bundle.getInt("SoftID");
			        tuisong.newLastId = bundle.getLong("NewLastID");
			        tuisong.newContent = bundle.getString("NewContent");	
					tuisong.zhuiType = bundle.getInt("ZhuiType");
					tuisong.zhuiId = bundle.getInt("ZhuiID");							
					AppHelper.log("TuisongService","tuisong = "+tuisong.toString());
					AppHelper.log("TuisongService","getTuisongMSG");
					if(tuisong.zhuiType == 1)
					{
						AppResult result = AppHelper.loadActionInfo(activity, true, tuisong.zhuiId);
						ActionItem action = result.item;
						if(action!= null)
						{	
							main.getUiHandler(activity).post(new ShowItemRunnable(this, action));
							
						}
					}
					else if(tuisong.zhuiType == 2)
					{
						ItemInfo zidinfo = AppHelper.loadItemInfo(activity, tuisong.zhuiId, true, false);
						if(zidinfo != null && zidinfo.actions != null && zidinfo.actions.size() > 0)
						{
							main.getUiHandler(activity).post(new OpenColumnRunnable(this, zidinfo));
						}
					}
				}
				// The web modes' "actiongroup:N" links look their group up in these items too.
				AppConfig.items = activity.page.items;
				// Web mode 1 switches to HtmlModeActivity, and mode 2 switches to PhoneGap with a
				// page under the bundled www assets. Both return at once, so no icons or content
				// are prepared, while other modes fall through to the normal view.
				if(activity.page.webModeInfo != null)
	  			{
	  				switch(activity.page.webModeInfo.mode)
	  				{
	  					case 1:
	  					{
	  						Intent intent = new Intent(activity,HtmlModeActivity.class);
	  						intent.putExtra("WebModeInfo",activity.page.webModeInfo);
	  						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							activity.startActivity(intent);return;
	  					}
	  					case 2:
	  					{
	  						Intent intent = new Intent(activity,PhoneGap.class);
	  						intent.putExtra("WebModeInfo",activity.page.webModeInfo);
							intent.putExtra("url","file:///android_asset/www/" + activity.page.webModeInfo.url);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							activity.startActivity(intent);return;
						}												  						
	  				}  				
	  			}
				AppHelper.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListEnd");
			}catch (Exception e)
			{// 读入失败
				main.setLoading(activity, false);
				e.printStackTrace();
				main.getUiHandler(activity).post(new ShowLoadErrorRunnable(this, e));
				return;
			}
			// 显示菜单和专栏
			activity.showActions(activity.page.actions);
			final int count = activity.page.items.size();
			// Icons are prepared only for the plain item view, the same condition
			// ShowContentRunnable uses before binding listData.
			if (activity.page.html.equals("") && activity.page.moduleInfo == null)
			{// 显示图标		
				 activity.listData.clear();
				 final DisplayMetrics metrics = new DisplayMetrics();
		         activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		         AppHelper.log("ZhuiDebug", "displaymetrics.density:"+metrics.density);
				for (int i = 0; i < count; i++)
				{    
					final HashMap<String, Object> map = new HashMap<String, Object>();
					// Each map is added before it is filled, so listData stays in the same order
					// as page.items.
					activity.listData.add(map);
					final String itemName=activity.page.items.get(i).title;
					final String itemComment=activity.page.items.get(i).comment;
					// A drawable bundled as icon<id>_64x64 is used instead of a download;
					// getDrawableId returns 0 when there is none.
					final int id=DensityUtil.getDrawableId(activity, "icon"+activity.page.items.get(i).id+"_64x64");
					if (id != 0)
					{//本地读入图?
						Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), id);
						map.put("ItemImage", bm);
			            map.put("ItemText", itemName);
			            map.put("ItemComment", itemComment);
					}else{
						//第一次读Icon时,需要进行图片下载和缓存动?
						
						final String iconName = activity.page.items.get(i).iconUrl;
						
						
						String iconUrl;
						// The "{0}" placeholder in the URL takes the same density table as
						// ColumnAdapter: 0.75 gives 48x48, 1 gives 64x64, 1.5 gives 96x96, 2 gives
						// 128x128, and any other density gives 64x64.
						if(metrics.density == 0.75) iconUrl= iconName.replace("{0}", "48x48");
						else if(metrics.density == 1) iconUrl= iconName.replace("{0}", "64x64");
						else if(metrics.density == 1.5) iconUrl= iconName.replace("{0}", "96x96");
						else if(metrics.density == 2) iconUrl= iconName.replace("{0}", "128x128");
						else iconUrl= iconName.replace("{0}", "64x64");
						
						
						// The cache file name joins the item's cacheKey with a file-safe form of
						// the resolved URL, so another density or a changed icon URL gets its own
						// file.
						final String iconKey="ZHUI_ICONCACHE_"+activity.page.items.get(i).cacheKey+"_" +DensityUtil.toFileKey(iconUrl)+".png";
						
						
						if (activity.getFileStreamPath(iconKey).exists())
						{// 已经有缓存?						
							AppHelper.log("ZhuiDebug", "StartUpMonitor:Icon_1_"+i);
							Bitmap bm = BitmapFactory.decodeFile(activity.getFileStreamPath(iconKey).getAbsolutePath());							
							map.put("ItemImage",bm);							
							map.put("ItemText", itemName);
				            map.put("ItemComment", itemComment);
				            AppHelper.log("ZhuiDebug", "StartUpMonitor:Icon_2_"+i);
						}else{
							// The item name is posted as progress before the download, which
							// blocks this thread.
							main.getUiHandler(activity).post(new ProgressRunnable(this, itemName));
				            
				            final Bitmap bm = HttpClient.fetchBitmap(activity, iconUrl);
				            map.put("ItemImage", bm);
				            map.put("ItemText", itemName);
				            map.put("ItemComment", itemComment);
				            // The icon is saved as PNG in private app storage under iconKey, so
				            // the next start takes the cache branch; PNG is lossless, so the
				            // quality value of 90 has no effect, and the stream is closed even if
				            // compress throws.
				            FileOutputStream out = activity.openFileOutput(iconKey, Context.MODE_PRIVATE);
				            try
				            {
				            	bm.compress(Bitmap.CompressFormat.PNG, 90, out);
				            } finally
				            {
				            	out.close();
				            }
	
						}
	
					} 	

				}
			}
			AppHelper.log("ZhuiDebug", "StartUpMonitor:Notify_End");
			AppHelper.log("ZhuiDebug", "StartUpMonitor:ContentLoad_Start");
			// Display is handed to the UI thread only after every icon is ready.
			main.getUiHandler(activity).post(new ShowContentRunnable(this));
		} catch (Exception e)
		{// 登录失败
			e.printStackTrace();
			main.setLoading(activity, false);
			main.getUiHandler(activity).post(new LoadFailedRunnable(this, e));
			return;
		}
		AppHelper.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
    	
	}    	  

  }
