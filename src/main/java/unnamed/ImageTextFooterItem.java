package unnamed;

/**
 * Placeholder cell at the tail of the image-text list; the updater drops it before a page is appended.
 */
final class ImageTextFooterItem extends GridItem {
}
