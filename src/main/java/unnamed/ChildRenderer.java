/*
 * Routes playback commands to a PlaybackListener at positions that PendingRequests resolves from a
 * fixed offset. Mode chooses which listener method is called. Every delivery resolves its position
 * afresh from the command and queue.
 */
package unnamed;

import java.util.List;

public final class ChildRenderer implements CommandSink, MetadataListener {
    public final int mode;

    public ChildRenderer(PendingRequests layoutNode, int offset, int mode) {
        this.mode = mode;
        this.layoutNode = layoutNode;
        this.offset = offset;
    }

    public final PendingRequests layoutNode;
    public final int offset;

    @Override
    public void dispatch(PlaybackListener queue, Command command, List items) {
        int mode = this.mode;
        int offset = this.offset;
        PendingRequests owner = this.layoutNode;
        switch (mode) {
            case 2:
                // Exactly one item goes to deliverOne; any other count, including an empty list,
                // goes to deliverRange with the positions resolved for offset and offset + 1.
                if (items.size() == 1) {
                    queue.deliverOne(owner.resolveIndex(command, queue, offset), (ItemInfo) items.get(0));
                    break;
                } else {
                    queue.deliverRange(owner.resolveIndex(command, queue, offset), owner.resolveIndex(command, queue, offset + 1), items);
                    break;
                }
            case 1:
            default:
                // Modes 0 and 1, and any unknown mode, deliver the whole list at the single
                // resolved position.
                queue.deliver(owner.resolveIndex(command, queue, offset), items);
        }
    }

    @Override
    public void handle(PlaybackListener queue, Command command) {
        int mode = this.mode;
        int offset = this.offset;
        PendingRequests owner = this.layoutNode;
        switch (mode) {
            // Only mode 0 signals a start; every other mode, including 1 and 2, signals an end.
            case 0:
                queue.deliverStart(owner.resolveIndex(command, queue, offset));
                break;
            default:
                queue.deliverEnd(owner.resolveIndex(command, queue, offset));
        }
    }
}
