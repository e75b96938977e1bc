package unnamed;

/**
 * Placeholder cell at the tail of the cover list; the updater drops it before a page is appended.
 */
final class ImageFooterItem extends ThumbItem {
}
