/*
 * Classifies modifier elements and nodes into bit masks of capabilities and, when a node changes,
 * turns each set bit into the matching invalidation on its state, coordinator or focus manager.
 * calculateNodeKind derives a node's mask from the interfaces it implements and memoizes it per
 * class in kindCache, while calculateAggregateKind ORs masks through aggregate children.
 * dispatchUpdate routes a flag set down an aggregate tree to applyNodeFlags, whose phase argument
 * separates the plain case 0 from phases 1 and 2, which move a focus counter in opposite
 * directions. invalidateNode is the entry point that sends every flag with phase 0.
 */
package unnamed;

public abstract class NodeKinds {
   /**
    * Class-to-mask memo shared by every call to calculateNodeKind; this class only adds entries to
    * it, on the first miss for a class.
    */
   public static final NodeKindCache kindCache;

   static {
      NodeKindCache emptyCache = NodeDefaults.INSTANCE;
      kindCache = new NodeKindCache();
   }

   /**
    * An aggregate applies the bits it claims itself and passes only the remaining bits to each
    * child, recursively; a plain node receives the requested bits limited to its own kindMask.
    * Example: aggregateFlags 64 with flags -1 applies bit 64 to the aggregate and every other bit
    * to its children.
    */
   public static final void dispatchUpdate(ModifierNode node, int flags, int phase) {
      AggregateNode aggregate;
      int ownFlags;
      if (node instanceof AggregateNode) {
         aggregate = (AggregateNode)node;
         ownFlags = aggregate.aggregateFlags;
         applyNodeFlags(node, ownFlags & flags, phase);

         for(ModifierNode child = aggregate.firstChild; child != null; child = child.next) {
            dispatchUpdate(child, ~ownFlags & flags, phase);
         }
      } else {
         applyNodeFlags(node, flags & node.kindMask, phase);
      }

   }

   /**
    * In phase 0 nothing happens unless the node reports invalidated state; phases 1 and 2 always
    * act. Each bit is tested independently and most branches also require the matching interface,
    * so a bit set on a node of another type is ignored.
    */
   public static final void applyNodeFlags(ModifierNode node, int flags, int phase) {
      if (phase != 0 || node.hasInvalidatedState()) {
         if ((flags & 2) != 0 && node instanceof LayoutAware) {
            ComposeUtils.markLayoutAware((LayoutAware)node);
            // Only phase 2 also requests a remeasure from the node state, on top of marking the
            // node layout-aware.
            if (phase == 2) {
               CoroutineLauncher.getNodeStateFor(node, 2).requestRemeasure();
            }
         }

         // Bits 128 and 4194304 are skipped in phase 2, the same pair hasInvalidationFlags checks.
         if ((flags & 128) != 0 && phase != 2) {
            CoroutineLauncher.getNodeState(node).markDirty();
         }

         if ((flags & 4194304) != 0 && phase != 2) {
            CoroutineLauncher.getNodeState(node).setRemeasurePending(false);
         }

         if ((flags & 256) != 0 && node instanceof FocusAware) {
            // Phase 1 increments the focus counter and phase 2 decrements it; phase 0 leaves it
            // unchanged.
            if (phase != 1) {
               if (phase == 2) {
                  ComposeConstants state = CoroutineLauncher.getNodeState(node);
                  state.setFocusCount(state.focusCount - 1);
               }
            } else {
               ComposeConstants state = CoroutineLauncher.getNodeState(node);
               state.setFocusCount(state.focusCount + 1);
            }

            if (phase != 2) {
               ComposeConstants state = CoroutineLauncher.getNodeState(node);
               // The state is queued only when its count is positive, it is neither deactivated
               // nor disposed, and updateQueued is still false, which stops the same state being
               // added twice; scheduleUpdate runs whenever this outer check passes.
               if (state.focusCount != 0 && !state.isDeactivated() && !state.isDisposed() && !state.updateQueued) {
                  AndroidOwner owner = (AndroidOwner)OwnerLookup.find(state);
                  ScopeKey key = owner.rootHolder.key;
                  key.getClass();
                  if (state.focusCount > 0) {
                     ((MutableVector)key.elements).add(state);
                     state.updateQueued = true;
                  }

                  owner.scheduleUpdate(null);
               }
            }
         }

         if ((flags & 4) != 0 && node instanceof PointerInputNode) {
            Logger.invalidatePointerInput((PointerInputNode)node);
         }

         if ((flags & 8) != 0 && node instanceof PlayerController) {
            CoroutineLauncher.getNodeState(node).semanticsInvalid = true;
         }

         if ((flags & 64) != 0 && node instanceof DrawModifierNode) {
            NodeCoordinator coordinator = CoroutineLauncher.getNodeState((DrawModifierNode)node).coordinator;
            coordinator.layoutNode.drawDirty = true;
            DrawLayer drawLayer = coordinator.drawLayer;
            if (drawLayer != null) {
               drawLayer.invalidated = true;
            }
         }

         if ((flags & 2048) != 0 && node instanceof TraversableNode) {
            TraversableNode traversableNode = (TraversableNode)node;
            // The shared result slot is cleared before traverse, so a non-null value afterwards
            // can only come from this visitor run.
            TraverseHolder.result = null;
            traversableNode.traverse(TraverseHolder.visitor);
            if (TraverseHolder.result != null) {
               ModifierNode start = (ModifierNode)traversableNode;
               if (!start.chainHead.isAttached) {
                  Logger2.warn("visitChildren called on an unattached node");
               }

               // Depth-first walk over the subtree looking for nodes of kind 1024.
               MutableVector stack = new MutableVector(new ModifierNode[16]);
               ModifierNode head = start.chainHead;
               ModifierNode firstChild = head.next;
               // The walk starts at the chain head's successor, or at the head's collected
               // children when it has no successor.
               if (firstChild == null) {
                  CoroutineLauncher.collectChildren(stack, head);
               } else {
                  stack.add(firstChild);
               }

               while(stack.size != 0) {
                  ModifierNode current = (ModifierNode)stack.removeAt(stack.size - 1);
                  // A node whose aggregateMask lacks bit 1024 is not inspected; only its children
                  // are pushed to continue the search.
                  if ((current.aggregateMask & 1024) == 0) {
                     CoroutineLauncher.collectChildren(stack, current);
                     continue;
                  }

                  // Within a chain only the first node whose kindMask has bit 1024 is processed;
                  // the break below ends the scan of that chain.
                  for(; current != null; current = current.next) {
                     if ((current.kindMask & 1024) != 0) {
                        MutableVector pending = null;

                        while(current != null) {
                           // A FocusNode clears focus only when its focus manager currently lists
                           // it in focusNodes.
                           if (current instanceof FocusNode) {
                              FocusNode focusNode = (FocusNode)current;
                              Android owner = CoroutineLauncher.requireOwner(focusNode);
                              AndroidOwner androidOwner = (AndroidOwner)owner;
                              FocusOwner focusOwner = androidOwner.getFocusOwner();
                              AndroidFocusOwner androidFocusOwner = (AndroidFocusOwner)focusOwner;
                              FocusManager focusManager = androidFocusOwner.focusManager;
                              if (focusManager.focusNodes.contains(focusNode)) {
                                 focusManager.clearFocus();
                              }
                           } else if ((current.kindMask & 1024) != 0 && current instanceof AggregateNode) {
                              // Aggregates are unwrapped: with exactly one matching child the loop
                              // continues directly on that child; with two or more, all matches go
                              // onto pending and are visited one at a time.
                              int matchCount = 0;

                              for(ModifierNode child = ((AggregateNode)current).firstChild; child != null; child = child.next) {
                                 if ((child.kindMask & 1024) != 0) {
                                    ++matchCount;
                                    if (matchCount == 1) {
                                       current = child;
                                    } else {
                                       if (pending == null) {
                                          pending = new MutableVector(new ModifierNode[16]);
                                       }

                                       if (current != null) {
                                          pending.add(current);
                                          current = null;
                                       }

                                       pending.add(child);
                                    }
                                 }
                              }

                              if (matchCount == 1) {
                                 continue;
                              }
                           }

                           // The next node to visit is taken from pending; the loop ends once
                           // current is null.
                           current = CoroutineLauncher.popFrom(pending);
                        }

                        break;
                     }
                  }
               }
            }
         }

         if ((flags & 4096) != 0 && node instanceof RotaryInputNode) {
            RotaryInputNode rotaryInputNode = (RotaryInputNode)node;
            Android owner = CoroutineLauncher.requireOwner(rotaryInputNode);
            AndroidOwner androidOwner = (AndroidOwner)owner;
            FocusOwner focusOwner = androidOwner.getFocusOwner();
            AndroidFocusOwner androidFocusOwner = (AndroidFocusOwner)focusOwner;
            FocusManager focusManager = androidFocusOwner.focusManager;

            // A rotary node likewise clears focus only if the focus manager lists it in
            // rotaryNodes.
            if(focusManager.rotaryNodes.contains(rotaryInputNode)) {
               focusManager.clearFocus();
            }
         }

         // The observer callback fires only in phase 2.
         if ((flags & 2097152) != 0 && node instanceof ObserverNode && phase == 2) {
            ((ObserverNode)node).onObserverChanged();
         }
      }

   }

   /**
    * An unattached node only triggers a warning, not a failure; every bit (-1) is then dispatched
    * with phase 0, so applyNodeFlags acts only if the node reports invalidated state.
    */
   public static final void invalidateNode(ModifierNode node) {
      if (!node.isAttached) {
         Logger2.warn("autoInvalidateUpdatedNode called on unattached node");
      }

      dispatchUpdate(node, -1, 0);
   }

   /**
    * Starts at 1, or 3 for a LayoutModifier, and ORs in one bit per implemented interface.
    * Example: an element that is both a LayoutModifier and a SemanticsModifier yields 3 | 8 = 11,
    * and a CompositionLocalModifier adds 524288.
    */
   public static final int calculateModifierKind(Modifier element) {
      int kind;
      if (element instanceof LayoutModifier) {
         kind = 3;
      } else {
         kind = 1;
      }

      if (element instanceof AbstractAudioSink) {
         kind |= 4;
      }

      if (element instanceof SemanticsModifier) {
         kind |= 8;
      }

      if (element instanceof FocusPropertiesModifier) {
         kind |= 16;
      }

      if (element instanceof RemeasureModifier) {
         kind |= 32;
      }

      if (element instanceof ModifierWrapper) {
         kind |= 64;
      }

      if (element instanceof CompositionLocalModifier) {
         return 524288 | kind;
      }

      return kind;
   }

   /**
    * A nonzero kindMask is returned directly; otherwise the class cache is consulted, and only on
    * a miss is the mask built from instanceof tests and stored, so later nodes of the same class
    * get the cached mask without those tests.
    */
   public static final int calculateNodeKind(ModifierNode node) {
      int kind = node.kindMask;
      if (kind != 0) {
         return kind;
      } else {
         Class<?> linkListClass = node.getClass();
         NodeKindCache nodeKindCache = kindCache;
         int index = nodeKindCache.indexOfClass(linkListClass);
         if (index >= 0) {
            return nodeKindCache.kinds[index];
         } else {
            if (node instanceof LayoutAware) {
               kind = 3;
            } else {
               kind = 1;
            }

            if (node instanceof PointerInputNode) {
               kind |= 4;
            }

            if (node instanceof PlayerController) {
               kind |= 8;
            }

            if (node instanceof FocusPropertiesNode) {
               kind |= 16;
            }

            if (node instanceof RemeasureNode) {
               kind |= 32;
            }

            if (node instanceof DrawModifierNode) {
               kind |= 64;
            }

            // These three tests are exclusive and the first matching interface decides;
            // ForceUpdateNode gets both bit 128 and bit 4194304.
            if (node instanceof CacheInvalidatingNode) {
               kind |= 4194304;
            } else if (node instanceof ForceUpdateNode) {
               kind |= 128 | 4194304;
            } else if (node instanceof DrawCacheNode) {
               kind |= 128;
            }

            if (node instanceof FocusAware) {
               kind |= 256;
            }

            // FocusNode contributes bit 1024 here and bit 1048576 further down.
            if (node instanceof FocusNode) {
               kind |= 1024;
            }

            if (node instanceof TraversableNode) {
               kind |= 2048;
            }

            if (node instanceof RotaryInputNode) {
               kind |= 4096;
            }

            if (node instanceof ModifierLocalNode) {
               kind |= 8192;
            }

            if (node instanceof SessionState) {
               kind |= 16384;
            }

            if (node instanceof FocusTargetHolder) {
               kind |= 32768;
            }

            if (node instanceof InputNode) {
               kind |= 262144;
            }

            if (node instanceof CompositionLocalModifier) {
               kind |= 524288;
            }

            if (node instanceof FocusNode) {
               kind |= 1048576;
            }

            if (node instanceof ObserverNode) {
               kind |= 2097152;
            }

            if (node instanceof ModifierLocalProvider) {
               kind |= 8388608;
            }

            nodeKindCache.put(kind, linkListClass);
            return kind;
         }
      }
   }

   /**
    * ORs an aggregate's own flags with the full kinds of all descendants, recursing through nested
    * aggregates; a plain node contributes its calculateNodeKind result.
    */
   public static final int calculateAggregateKind(ModifierNode node) {
      if (node instanceof AggregateNode) {
         AggregateNode aggregate = (AggregateNode)node;
         int kind = aggregate.aggregateFlags;

         for(ModifierNode child = aggregate.firstChild; child != null; child = child.next) {
            kind |= calculateAggregateKind(child);
         }

         return kind;
      } else {
         return calculateNodeKind(node);
      }
   }

   /**
    * True when bit 128 or bit 4194304 is set. Example: flags 130 returns true and flags 2 returns
    * false.
    */
   public static final boolean hasInvalidationFlags(int flags) {
      boolean result;
      if ((flags & 128) == 0 && (flags & 4194304) == 0) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
