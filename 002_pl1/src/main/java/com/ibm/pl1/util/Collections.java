package com.ibm.pl1.util;

import com.ibm.pl1.parser.validator.Args;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection utility functions.
 *
 */
public class Collections {
	
	/**
	 * Join provided object with content of given list.
	 * @param first object to be put at the beginning
	 * @param list object list to be used as tail
	 * @return new list referencing the same objects as given 
	 *         <code>list</code>.
	 * @throws IllegalArgumentException if any of the arguments is <code>null</code>.
	 */
	public static <T> List<T> join(final T first, final List<? extends T> list) {
		Args.argNotNull(first);
		Args.argNotNull(list);
		// Capacity is exact: one slot for first plus the list's size.
		ArrayList<T> r = new ArrayList<>(1 + list.size());
		r.add(first);
		r.addAll(list);
		
		return r;
	}

	/**
	 * Join objects passed as var args
	 * @param args objects to be used
	 * @return new list referencing the same objects as passed.
	 * @throws IllegalArgumentException if any of the arguments is null 
	 *         or there no arguments was provided (empty array).
	 */
	public static <T> List<T> join(final T... args) {
		Args.argNotNull(args);
		// An empty argument array is rejected.
		Args.argNotEmpty(args);
		ArrayList<T> r = new ArrayList<>(args.length);
		// Copies references in argument order, so later changes to the array do not affect the
		// result.
		for (T arg : args) {
			r.add(arg);
		}
		
		return r;
	}
	
	/**
	 * Join provided list with the object.
	 * @param list list to be used as head
	 * @param last object to be used as tail
	 * @return new list referencing the same objects as given <code>list</code>,
	 * 		   plus the <code>last</code> object.
	 * @throws IllegalArgumentException if <code>list</code> is empty or any of the arguments is <code>null</code>.
	 */
	public static <T> List<T> join(final List<? extends T> list, final T last) {
		// Unlike join(first, list) and join(list1, list2), this overload rejects an empty head
		// list.
		Args.argNotEmpty(list);;
		Args.argNotNull(last);
		ArrayList<T> r = new ArrayList<>(1 + list.size());
		r.addAll(list);
		r.add(last);
		
		return r;
	}

	/**
	 * Join provided lists into a single one.
	 * @param list1 list to be used as first part
	 * @param list2 list to be used as second part
	 * @return new list referencing the same objects as given 
	 *         <code>list1</code> and <code>list2</code>.
	 * @throws IllegalArgumentException if any of the arguments is <code>null</code>.
	 */
	public static <T> List<T> join(final List<? extends T> list1, final List<? extends T> list2) {
		Args.argNotNull(list1);
		Args.argNotNull(list2);
		// Either list may be empty; two empty lists give a new empty list.
		ArrayList<T> r = new ArrayList<>(list1.size() + list2.size());
		r.addAll(list1);
		r.addAll(list2);
		
		return r;
	}

}
