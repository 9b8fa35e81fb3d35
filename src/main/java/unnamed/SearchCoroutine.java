/*
 * A coroutine body that restarts a search when the combined search key changes. The key is
 * defaultQuery alone for a blank query, or defaultQuery, "|" and query joined together. If
 * searchText already holds that key, nothing happens. Otherwise it bumps the request counter,
 * clears the cache, resets the loading, status, error and result holders, stores the new key, and
 * restarts the player from a computed position.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SearchCoroutine extends SuspendLambda implements Callback2 {
   public final MutableState loading;
   public final String defaultQuery;
   public final MutableState visibility;
   public final ge0 job;
   public final MutableState error;
   public final MutableState selectedFilter;
   public final String query;
   public final AtomicInteger requestCounter;
   public final MutableLongValue repository;
   public final MutableState resultsFlag;
   public final MutableState status;
   public final MvSource session;
   public final MutableState searchText;
   public final ConcurrentHashMap cache;
   public final wt0 player;

   public SearchCoroutine(String query, String defaultQuery, wt0 player, AtomicInteger requestCounter, ConcurrentHashMap cache, MvSource session, MutableState searchText, MutableState selectedFilter, MutableLongValue repository, MutableState loading, MutableState error, MutableState status, MutableState resultsFlag, MutableState visibility, ge0 job, Continuation continuation) {
      super(2, continuation);
      this.query = query;
      this.defaultQuery = defaultQuery;
      this.player = player;
      this.requestCounter = requestCounter;
      this.cache = cache;
      this.session = session;
      this.searchText = searchText;
      this.selectedFilter = selectedFilter;
      this.repository = repository;
      this.loading = loading;
      this.error = error;
      this.status = status;
      this.resultsFlag = resultsFlag;
      this.visibility = visibility;
      this.job = job;
   }

   /**
    * q builds a fresh copy that shares every holder with this one, and j runs that copy at once
    * with unit. The scope argument is only cast, never stored.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      SearchCoroutine coroutine = (SearchCoroutine)this.create((Continuation)continuation, coroutineScope);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      return new SearchCoroutine(this.query, this.defaultQuery, this.player, this.requestCounter, this.cache, this.session, this.searchText, this.selectedFilter, this.repository, this.loading, this.error, this.status, this.resultsFlag, this.visibility, this.job, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      KotlinRuntime.throwOnFailure(result);
      boolean queryBlank = StringUtils.isBlank(this.query);
      String key = this.defaultQuery;
      if (!queryBlank) {
         key = lw0.B(key, "|", this.query);
      }

      List results = MvPlayerKt.SPEED_STEPS;
      Unit unit = Unit.INSTANCE;
      if (Objects2.areEqual((String)this.searchText.getValue(), key)) {
         return unit;
      } else {
         // wasEmpty reflects searchText before the update. An empty previous text starts at
         // position 0 and always passes play as true.
         boolean wasEmpty = StringUtils.isBlank((String)this.searchText.getValue());
         long position = 0L;
         if (!wasEmpty) {
            // A negative I0 result is replaced by 0. For example, -1 gives position 0, while 1500
            // stays 1500.
            long current = this.player.I0();
            if (current >= 0L) {
               position = current;
            }
         }

         boolean play;
         if (wasEmpty) {
            play = true;
         } else {
            play = MvPlayerKt.isLoadingFlag(this.selectedFilter);
         }

         // The counter is bumped and the cache cleared before any holder changes, and the session
         // id read from session.f is handed to repository.h.
         this.requestCounter.incrementAndGet();
         this.cache.clear();
         long sessionId = this.session.getDurationMs();
         this.repository.h(sessionId);
         this.loading.setValue(null);
         // The error is cleared, and the player stopped below, only when a previous search text
         // existed.
         if (!wasEmpty) {
            this.error.setValue(null);
         }

         this.searchText.setValue(key);
         this.status.setValue("");
         this.resultsFlag.setValue(Boolean.FALSE);
         MvPlayerKt.setFlag(this.visibility, true);
         if (!wasEmpty) {
            this.player.stop();
         }

         // MvPlayerKt.k receives the position read from I0 before stop() ran, followed by d() and
         // then l with the play flag.
         MvPlayerKt.prepareMedia(this.job, this.player, this.defaultQuery, this.query, position);
         this.player.d();
         this.player.l(play);
         return unit;
      }
   }
}
