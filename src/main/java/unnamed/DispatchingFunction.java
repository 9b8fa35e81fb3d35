/*
 * Maps one argument to a result using the kind chosen at construction, so one class serves as many
 * small callbacks. Each case casts the argument to the type it expects. It then builds a key or
 * label, reads a field, or updates a node and returns the shared xl4.a value. Cases that return
 * early skip the trailing return but still run inside the outer try. Every exception, checked ones
 * included, therefore leaves through sneakyThrow unwrapped.
 */
package unnamed;

import kotlin.Unit;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import tv.prism.MainActivity;

// 按 kind 分派的单参数回调。
public final class DispatchingFunction implements ValueCallback {
  /**
   * Selects the branch in invoke. Cases 0 to 28 are explicit, and any other value, negative ones
   * included, falls to the default branch.
   */
  public final int kind;

  public DispatchingFunction(int kind, kotlin.jvm.internal.DefaultConstructorMarker dummy) { this.kind = kind; }

  @Override
  public Object invoke(Object x) {
    // An argument of the wrong type for the current kind fails with ClassCastException at its
    // cast; no case substitutes a fallback value.
    try {
    Object value;
    switch (kind) {
      case 0: {
        {
          Boolean it = (Boolean) x;
          value = Unit.INSTANCE;
          break;
        }
      }
      case 1: {
        {
          ((Integer) x).intValue();
          value = null;
          break;
        }
      }
      case 2: {
        {
          List items = (List) x;
      // Reads the first two list elements as ints. A list with fewer than two elements throws
      // IndexOutOfBoundsException, and non-Number elements fail the cast.
      return new ListScrollState(((Number) items.get(0)).intValue(), ((Number) items.get(1)).intValue());
        }
      }
      case 3: {
        {
          EventPayload it = (EventPayload) x;
          value = Unit.INSTANCE;
          break;
        }
      }
      case 4: {
        {
          Timeline it = (Timeline) x;
          value = Unit.INSTANCE;
          break;
        }
      }
      case 5: {
        {
          List items = (List) x;
          value = Unit.INSTANCE;
          break;
        }
      }
      case 6: {
        {
          ListEntry entry = (ListEntry) x;
          value = Unit.INSTANCE;
          break;
        }
      }
      case 7: {
        {
          List items = (List) x;
      // Cases 7, 8 and 9 each key the first list element under its own prefix, so the same item
      // gets a distinct key in each case.
      return FontFamilyProvider.concat("row:", ((AccountEntry) CollectionUtils.firstElement(items)).id);
        }
      }
      case 8: {
        {
          List items = (List) x;
      return "saved:".concat(((FavoriteItem) CollectionUtils.firstElement(items)).key());
        }
      }
      case 9: {
        {
          List items = (List) x;
      return "subject-row:".concat(((FavoriteItem) CollectionUtils.firstElement(items)).key());
        }
      }
      case 10: {
        {
          Song song = (Song) x;
      return song.getKey();
        }
      }
      case 11: {
        {
          ObservedNodeHolder ctx = (ObservedNodeHolder) x;
          // Nothing changes unless the holder is attached and its node is not released; either
          // check failing still returns xl4.a.
          if (ctx.isAttached()) {
      HostNode nd = ctx.node;
      if (!nd.released) {
      ValueCallback src = ctx.source.callback();
      // A pending value takes priority: the node is only invalidated, and its pending fields and
      // callback are left as they are.
      if (ctx.source.pendingValue() != null) {
      nd.invalidate();
      } else if (src == null) {
      nd.pendingState = null;
      nd.pendingResult = null;
      nd.callback = null;
      nd.invalidate();
      } else {
      nd.pendingState = null;
      nd.pendingResult = null;
      // Observation is registered after the pending fields are cleared and before the new callback
      // is stored.
      nd.observe(ctx, 9223372034707292159L, 0L);
      nd.callback = src;
      }
      }
      }
          value = Unit.INSTANCE;
          break;
        }
      }
      case 12: {
        {
          ObservedNodeHolder ctx = (ObservedNodeHolder) x;
          if (ctx.isAttached()) {
      i91 scope = ctx.scope;
      if (scope != null) {
      HostNode nd = ctx.node;
      EntryTable cache = nd.entries;
      // A missing entries table, or no entry for this scope, ends the case without changes.
      TableEntry conn = cache != null ? (TableEntry) cache.lookup(scope) : null;
      if (conn != null) {
      MediaRequestCache repo = nd.registry;
      if (repo != null) {
          // The scope leaves the registry first. The entry is then detached from the node, and
          // only after that disposed.
          repo.remove(scope);
      }
      nd.detach(conn);
          conn.dispose();
      }
      }
      }
          value = Unit.INSTANCE;
          break;
        }
      }
      case 13: {
        {
          LyricWord it = (LyricWord) x;
      // Cases 13, 14 and 15 all return the word's text unchanged.
      value = it.text;
          break;
        }
      }
      case 14: {
        {
          LyricWord it = (LyricWord) x;
      value = it.text;
          break;
        }
      }
      case 15: {
        {
          LyricWord it = (LyricWord) x;
      value = it.text;
          break;
        }
      }
      case 16: {
        {
          ((Long) x).longValue();
          value = Unit.INSTANCE;
          break;
        }
      }
      case 17: {
        {
          PluginCapabilities it = (PluginCapabilities) x;
          int idx = MainActivity.STATE_IDLE;
      value = it.primaryText();
          break;
        }
      }
      case 18: {
        {
          PluginCapabilities it = (PluginCapabilities) x;
          int idx = MainActivity.STATE_IDLE;
      value = it.secondaryText();
          break;
        }
      }
      case 19: {
        {
          PluginCapabilities it = (PluginCapabilities) x;
          int idx = MainActivity.STATE_IDLE;
      value = it.primaryText();
          break;
        }
      }
      case 20: {
        {
          PluginCapabilities it = (PluginCapabilities) x;
          int idx = MainActivity.STATE_IDLE;
      value = it.secondaryText();
          break;
        }
      }
      case 21: {
        {
          Throwable it = (Throwable) x;
          // Returns the cause, which is null when the Throwable has none.
          value = it.getCause();
          break;
        }
      }
      case 22: {
        {
          File it = (File) x;
          // isFile is false both for directories and for paths that do not exist.
          value = Boolean.valueOf(it.isFile());
          break;
        }
      }
      case 23: {
        {
          ValueRange range = (ValueRange) x;
      // Formats a half-open range, so start 2 and end 5 give [2, 5).
      value = FontFamilyProvider.concat("[", range.start, ", ", range.end, ")");
          break;
        }
      }
      case 24: {
        {
          JSONObject item = (JSONObject) x;
          // getJSONObject and getString throw JSONException when data or pluginId is missing,
          // unlike the optString calls in case 25.
          final JSONObject data = item.getJSONObject("data");
          final String pluginId = item.getString("pluginId");
          String strObj = data.toString();
          // The whole data JSON text is passed as the fallback to optIdOrDefault. The key is
          // pluginId, a colon, then that call's result.
          value = StringUtils.concat(pluginId, ":", JsonFiles.optIdOrDefault(data, strObj));
          break;
        }
      }
      case 25: {
        {
          JSONObject item = (JSONObject) x;
          JSONObject data = item.getJSONObject("data");
          // optString returns an empty string for a missing key, so the chain tries title, then
          // name, then a fixed placeholder.
          String fallback = data.optString("title");
          if (StringUtils.isBlank(fallback)) {
            fallback = data.optString("name");
            if (StringUtils.isBlank(fallback)) {
              fallback = "\u672A\u547D\u540D";
            }
          }
          String pluginId = item.getString("pluginId");
          String kind = item.getString("kind");
          String tail = JsonFiles.optIdOrDefault(data, fallback);
          StringBuilder merge = new StringBuilder();
          merge.append(pluginId);
          merge.append(":");
          merge.append(kind);
          merge.append(":");
          merge.append(tail);
          // Example: pluginId p1, kind album and a tail of 7 give p1:album:7.
          value = merge.toString();
          break;
        }
      }
      case 26: {
        {
          Byte octet = (Byte) x;
          // Formats one byte as two lowercase hex digits. 10 gives 0a, and -1 gives ff because a
          // negative Byte is treated as unsigned.
          value = String.format("%02x", Arrays.copyOf(new Object[] { octet }, 1));
          break;
        }
      }
      case 27: {
        {
          MapperHolder it = (MapperHolder) x;
          Mapper r = it.mapper;
          // A holder without a mapper does nothing here and still returns xl4.a.
          if (r != null) {
          r.execute();
          }
          value = Unit.INSTANCE;
          break;
        }
      }
      case 28: {
        {
          LayerOwnerNode node = (LayerOwnerNode) x;
          NodeErrorHandler handler = node.errorHandler;
          try {
          if (node.isAttached()) {
          node.refresh(true);
          }
          value = Unit.INSTANCE;
          break;
          } catch (Throwable e) {
          // Failures in the attached check or in refresh go to the node's errorHandler. throw null
          // runs only if rethrow returns, and its NullPointerException then leaves through
          // sneakyThrow.
          handler.rethrow(e);
          throw null;
          }
        }
      }
      default: {
        {
          // Every kind outside 0 to 28 lands here.
          LayerOwnerNode lnd = (LayerOwnerNode) x;
          LayerHandle l = lnd.layer;
          if (l != null) {
          // The layer must be a RenderLayer, or the cast throws ClassCastException.
          RenderLayer gl = (RenderLayer) l;
          gl.c();
          }
          value = Unit.INSTANCE;
          break;
        }
      }
    }
    return value;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public DispatchingFunction(int kind) { this.kind = kind; }

  // 不声明受检异常（如 JSONException）而原样抛出。
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so it never fails and the original Throwable is
    // thrown as it is. The method never returns normally.
    throw (T) thrown;
  }
}
