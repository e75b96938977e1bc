/*
 * Plain Binder subclass whose constructor takes a CheckNewService but stores nothing.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client904434.CheckNewService;

public final class ServiceBinder extends Binder
{
	public ServiceBinder(CheckNewService service)
	{
	}
}
