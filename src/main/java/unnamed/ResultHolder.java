/*
 * Pairs a result with its owner and keeps the metadata reference the owner held at construction;
 * getMetadata returns that reference unless state is reassigned.
 */
package unnamed;

public final class ResultHolder implements ResultProvider {
 public final Object result;
 public final ResultOwner source;
 public Metadata state;

 public ResultHolder(Object result, ResultOwner owner) {
  this.result = result;
  this.source = owner;
  this.state = owner.metadata;
 }

 @Override
 public final Object getResult() {
  return this.result;
 }

 @Override
 public final Metadata getMetadata() {
  return this.state;
 }
}
