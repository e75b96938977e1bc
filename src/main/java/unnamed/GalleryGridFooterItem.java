package unnamed;

/**
 * Placeholder cell at the tail of the gallery image list; the updater drops it before a page is appended.
 */
final class GalleryGridFooterItem extends GridItem {
}
