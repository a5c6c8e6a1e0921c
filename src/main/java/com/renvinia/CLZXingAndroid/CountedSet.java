/*
 * Counts occurrences per key on top of a HashMap, reading absent keys as zero. The set-style
 * methods act on the key set, so removeAll and retainAll drop keys whatever their counts.
 */
package com.renvinia.CLZXingAndroid;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class CountedSet<C> extends HashMap<C, Integer> {

  private static final long serialVersionUID = 5092809703906258574L;

  public CountedSet() {
    super();
  }

  public CountedSet(Collection<? extends C> collection) {
    this();
    addAll(collection);
  }

  @Override
  public Integer get(Object object) {
    Integer count = super.get(object);
    // Absent keys read as 0 instead of null, which is what lets contains compare with zero.
    return count == null ? 0 : count;
  }

  public boolean contains(Object object) {
    return get(object) > 0;
  }

  public boolean add(C object) {
    // This returns true only when the key was already present. The first add gives a count of 1
    // and false, and the second gives 2 and true.
    return add(object, 1) > 1;
  }

  public int add(C object, int count) {
    if (count < 0)
      throw new IllegalArgumentException("Negative value " + count);

    int value = get(object) + count;
    // Adding 0 to an absent key returns 0 without inserting it.
    if (value == 0)
      return 0;
    put(object, value);
    return value;
  }

  public boolean addAll(Collection<? extends C> collection) {
    boolean result = true;
    for (C value : collection) {
      // add runs before the &&, so every element is counted. The result is true only if each
      // element was already present.
      result = add(value) && result;
    }

    return result;
  }

  public boolean containsAll(Collection<?> collection) {
    return keySet().containsAll(collection);
  }

  public Iterator<C> iterator() {
    return keySet().iterator();
  }

  public boolean removeAll(Collection<?> collection) {
    return keySet().removeAll(collection);
  }

  public boolean retainAll(Collection<?> collection) {
    return keySet().retainAll(collection);
  }

  public Object[] toArray() {
    return keySet().toArray();
  }

  public <T> T[] toArray(T[] array) {
    return keySet().toArray(array);
  }

}
