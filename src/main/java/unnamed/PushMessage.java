package unnamed;

/** A push notice as it travels in the main activity's extras. */
public class PushMessage
{
	public int scid;
	public int softId;
	public long newLastId;
	/**
	 * newContent starts empty rather than null; the number fields start at 0.
	 */
	public String newContent = "";
	public int zhuiType;
	public int zhuiId;

	public String toString()
	{
		return "scid=" + scid + ",softId=" + softId + ",newLastId=" + newLastId + ",zhuiType=" + zhuiType
				+ ",zhuiId=" + zhuiId + ",newContent=" + newContent;
	}
}
