package unnamed;

/**
 * Placeholder cell at the tail of the gallery cover list; the updater drops it before a page is appended.
 */
final class GalleryFooterItem extends ThumbItem {
}
