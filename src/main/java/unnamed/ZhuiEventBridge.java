/*
 * Object that page scripts reach under the name zhuievent; it holds no state and declares no
 * methods.
 */
package unnamed;

import cn.ralrotra.client904434.ContentShowActivity;

final class ZhuiEventBridge {
	ZhuiEventBridge(ContentShowLayout layout, ContentShowActivity activity) {
	}
}
