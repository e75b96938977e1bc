package unnamed;

/** Kinds of link a page can hold (see UrlAction). */
public enum UrlActionType
{
	/**
	 * Adding or reordering constants changes their ordinal() and values() order.
	 */
	WEB, ACTION, ACTIONGROUP, ACTIONITEMS, CONTENT, VIEW
}
