/*
 * Keeps nodes in three arrays of NodeLists, head (6), body (6) and tail (4), and picks a list by
 * the top four bits of a 64-bit id. Prefixes 0 to 5 map to the same index in head and body, while
 * tail covers only 0, 1, 2 and 5, at indexes 0 to 3. Prefix-5 ids are first routed to a container
 * held in headSlots[5], chosen by the id's middle bits. Lookups, counts and inserts then go to
 * that container's children and fall back to bodySlots[5] when findRootChild gives null. The
 * constructor fills every slot through initSlots, and dispose empties and drops them all.
 */
package app.tree;

import app.color.ColorValue;

import style.AbstractTree;
import style.ContainerNode;
import style.Node;
import style.NodeList;
import style.StyleSerializer;

public class NodeTree extends AbstractTree {

    /**
     * Head lists receive nodes from putNode; index 5 also holds the containers that prefix-5 ids
     * are routed to.
     */
    public NodeList[] headSlots = new NodeList[6];
    /**
     * Body lists receive non-type-2 nodes from insertNode and serve resolveNode, countChildren and
     * childAt.
     */
    public NodeList[] bodySlots = new NodeList[6];
    /**
     * Tail lists receive only type-2 nodes; prefixes 3, 4 and above 5 have no tail list.
     */
    public NodeList[] tailSlots = new NodeList[4];
    /**
     * Set only through setOwner and not read by any lookup in this class.
     */
    public ColorValue owner;

    public NodeTree() {
        super();
        this.initSlots();
    }

    @Override
    public Node getHeadNode(long requestedId) {
        NodeList target = this.headSlots[0];
        return target.findAt(requestedId);
    }

    @Override
    public Node resolveNode(long requestedId) {
        long TYPE_MASK_A = 0xF000_0000_0000_0000L;
        long identifier = requestedId;

        if ((identifier & TYPE_MASK_A) == 0x5000_000000000000L) {
            Node child = this.findRootChild(identifier);
            if (child != null) {
                return ((ContainerNode) child).getChildren().findAt(identifier);
            }
        }

        NodeList bodyHit = this.findBodySlot(identifier);
        if (bodyHit != null) {
            Node result = bodyHit.findAt(identifier);
            return result;
        }

        return null;
    }

    /**
     * Resolves as resolveNode does, then asks the shared StyleSerializer for a cue from the node's
     * attribute. A cue of zero or more swaps in the tail list's entry for the same id, which may
     * be null, provided the prefix has a tail list.
     */
    public Node resolvePreferred(long itemId) {
        Node target = this.resolveNode(itemId);

        StyleSerializer serializer = StyleSerializer.getInstance();
        int cue = serializer.getAttr4107(target.getAttribute());

        if (cue >= 0) {
            NodeList tailSlot = this.findTailSlot(itemId);
            if (tailSlot != null) {
                Node empty = tailSlot.findAt(itemId);
                return empty;
            }
        }

        return target;
    }

    public NodeList findTailSlot(long id) {
        // Example: 0x2000_0000_0000_0009L has prefix 0x2000..., giving tailSlots[2]; prefix 5 maps
        // to tailSlots[3] because the array has only four entries.
        long prefix = id & 0xF000_0000_0000_0000L;
        if (prefix == 0x0000_000000000000L) {
            return tailSlots[0];
        }
        if (prefix == 0x1000_000000000000L) {
            return tailSlots[1];
        }
        if (prefix == 0x2000_000000000000L) {
            return tailSlots[2];
        }
        if (prefix == 0x5000_000000000000L) {
            return tailSlots[3];
        }
        return null;
    }

    public NodeList findBodySlot(long sid) {
        // Prefixes 0 to 5 map straight to bodySlots[0..5]; prefixes 6 through F return null.
        long p = sid & 0xF000_0000_0000_0000L;
        if (p == 0x0000_000000000000L) {
            return bodySlots[0];
        }
        if (p == 0x1000_000000000000L) {
            return bodySlots[1];
        }
        if (p == 0x2000_000000000000L) {
            return bodySlots[2];
        }
        if (p == 0x3000_000000000000L) {
            return bodySlots[3];
        }
        if (p == 0x4000_000000000000L) {
            return bodySlots[4];
        }
        if (p == 0x5000_000000000000L) {
            return bodySlots[5];
        }
        return null;
    }

    public final NodeList findHeadSlot(long sid) {
        // Same mapping as findBodySlot but over headSlots; it is final, so subclasses cannot
        // change which list putNode, resolveNodeTyped and spanLength use.
        long p = sid & 0xF000_0000_0000_0000L;
        if (p == 0x0000_000000000000L) {
            return headSlots[0];
        }
        if (p == 0x1000_000000000000L) {
            return headSlots[1];
        }
        if (p == 0x2000_000000000000L) {
            return headSlots[2];
        }
        if (p == 0x3000_000000000000L) {
            return headSlots[3];
        }
        if (p == 0x4000_000000000000L) {
            return headSlots[4];
        }
        if (p == 0x5000_000000000000L) {
            return headSlots[5];
        }
        return null;
    }

    /**
     * Example: 0x5000_0002_0000_0007L yields index 2, so the third node in headSlots[5] is
     * returned. Neither the prefix nor the low 32 bits affect the choice, and the prefix is not
     * checked here, so callers test it first.
     */
    public final Node findRootChild(long assignedId) {
        // bits 32..59 of the id hold the index into the last head slot
        long slotIndex = (assignedId & 0x0FFF_FFFF_0000_0000L) >> 32;
        if (this.headSlots[5] != null) {
            return this.headSlots[5].getAt((int) slotIndex);
        }
        return null;
    }

    /**
     * Positional read from headSlots[5], the same list findRootChild indexes by id.
     */
    public Node getRootChild(int pos) {
        NodeList rootSlot = this.headSlots[5];
        if (rootSlot != null) {
            return rootSlot.getAt(pos);
        }
        return null;
    }

    @Override
    public void putNode(Node nodeInstance, long sessionId) {
        if (nodeInstance.getType() == 1) {
            this.insertNode(nodeInstance, sessionId);
        }
        NodeList slot = this.findHeadSlot(sessionId);
        if (slot != null) {
            slot.add(nodeInstance);
        }
    }

    @Override
    public Node resolveNodeTyped(long matchId, byte matchType) {
        NodeList slot = this.findHeadSlot(matchId);
        if (slot != null) {
            return slot.findAt(matchId);
        }
        return null;
    }

    @Override
    public Node resolveEmpty(long targetHandle) {
        return null;
    }

    @Override
    public int countChildren(long groupId) {
        long GROUP_MASK = 0xF000_0000_0000_0000L;
        long normalizedId = groupId;

        if ((normalizedId & GROUP_MASK) == 0x5000_000000000000L) {
            Node node = this.findRootChild(normalizedId);
            if (node != null) {
                NodeList children = ((ContainerNode) node).getChildren();
                return children.size();
            }
        }

        NodeList slot = this.findBodySlot(normalizedId);
        if (slot != null) {
            return slot.size();
        }
        return 0;
    }

    @Override
    public void insertNode(Node nodeRef, long anchorId) {
        if (nodeRef.getType() == 2) {
            NodeList tailSlot = this.findTailSlot(anchorId);
            if (tailSlot != null) {
                tailSlot.add(nodeRef);
            }
            return;
        }

        long RANGE_MASK = 0xF000_0000_0000_0000L;
        long key = anchorId;

        if ((key & RANGE_MASK) == 0x5000_000000000000L) {
            Node routed = this.findRootChild(key);
            if (routed != null) {
                ((ContainerNode) routed).insertAt(nodeRef, key);
                return;
            }
        }

        NodeList slot = this.findBodySlot(key);
        if (slot != null) {
            slot.add(nodeRef);
        }
    }

    @Override
    public void appendNode(Node fragment) {
        this.headSlots[0].add(fragment);
    }

    @Override
    public long spanLength(long startId) {
        NodeList slot = this.findHeadSlot(startId);
        if (slot != null) {
            long MASK = 0xF000_0000_0000_0000L;
            long valueId = startId;

            if ((valueId & MASK) == 0x5000_000000000000L) {
                Node target = this.findRootChild(valueId);
                if (target != null) {
                    return (target.getEndOffset() - target.getStartOffset());
                }
            }

            long last = slot.getAt((slot.size() - 1)).getEndOffset();
            long first = slot.getAt(0).getStartOffset();
            return (last - first);
        }
        return 0;
    }

    @Override
    public Node childAt(int copyIdx, long parentId) {
        long PARENT_MASK = 0xF000_0000_0000_0000L;
        long lookupId = parentId;

        if ((lookupId & PARENT_MASK) == 0x5000_000000000000L) {
            Node parent = this.findRootChild(lookupId);
            if (parent != null) {
                NodeList list = ((ContainerNode) parent).getChildren();
                return list.getAt(copyIdx);
            }
        }

        NodeList bodySlot = this.findBodySlot(lookupId);
        if (bodySlot != null) {
            return bodySlot.getAt(copyIdx);
        }
        return null;
    }

    /**
     * Gives every entry of all three arrays its own fresh NodeList; calling it again replaces the
     * lists and discards the nodes they held.
     */
    public final void initSlots() {
        this.headSlots[0] = new NodeList(5);
        this.headSlots[1] = new NodeList(3);
        this.headSlots[2] = new NodeList(3);
        this.headSlots[3] = new NodeList(5);
        this.headSlots[4] = new NodeList(5);
        this.headSlots[5] = new NodeList(5);

        this.bodySlots[0] = new NodeList(100);
        this.bodySlots[1] = new NodeList(3);
        this.bodySlots[2] = new NodeList(3);
        this.bodySlots[3] = new NodeList(5);
        this.bodySlots[4] = new NodeList(5);
        this.bodySlots[5] = new NodeList(5);

        this.tailSlots[0] = new NodeList(5);
        this.tailSlots[1] = new NodeList(5);
        this.tailSlots[2] = new NodeList(5);
        this.tailSlots[3] = new NodeList(5);
    }

    public ColorValue getOwner() {
        return owner;
    }

    public void setOwner(ColorValue value) {
        this.owner = value;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (this.headSlots != null) {
            for (int i = 0; i < this.headSlots.length; i++) {
                this.headSlots[i].dispose();
                this.headSlots[i] = null;
            }
            this.headSlots = null;
        }
        if (this.bodySlots != null) {
            for (int i = 0; i < this.bodySlots.length; i++) {
                this.bodySlots[i].dispose();
                this.bodySlots[i] = null;
            }
            this.bodySlots = null;
        }
        if (this.tailSlots != null) {
            for (int i = 0; i < this.tailSlots.length; i++) {
                this.tailSlots[i].dispose();
                this.tailSlots[i] = null;
            }
            this.tailSlots = null;
        }
    }
}
