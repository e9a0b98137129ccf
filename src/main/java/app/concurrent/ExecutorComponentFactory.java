/*
 * Builds executor components for a component container: each instance carries a fixed switch id,
 * and create() turns that id into a component when the container calls it. For most ids,
 * createExecutor() looks up an Executor in the container under one of four qualifier annotations
 * and wraps it in an ExecutorHolder. Ids 0 and 5 both map to qualifier A, 1 and 6 to C, 2 and 7 to
 * B, and 3, 8 and any other id to D. Id 4 is routed to the analytics connector registrar instead.
 * Shared static instances exist for every id except 4.
 */
package app.concurrent;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import qualifiers.ExecutorQualifierA;
import qualifiers.ExecutorQualifierB;
import qualifiers.ExecutorQualifierC;
import qualifiers.ExecutorQualifierD;

import components.ComponentFactory;
import components.SignaturePagerAdapter;

import java.util.concurrent.Executor;

import app.coroutines2.ExecutorHolder;

import container.ComponentContainer;

public final class ExecutorComponentFactory implements ComponentFactory {
	/**
	 * Chosen once at construction; it decides both which branch of create() runs and which
	 * qualifier createExecutor() uses.
	 */
	public final int switchId;
	public ExecutorComponentFactory(int sId){
		switchId = sId;
	}
	
	
	/**
	 * Called by the container when it needs the component; the returned object is either an
	 * ExecutorHolder or whatever the registrar lambda produces.
	 */
	@Override
	public final Object create(ComponentContainer c) {
		return switch (switchId) {
			case 0 -> createExecutor(c); 
			case 1 -> createExecutor(c); 
			case 2 -> createExecutor(c); 
			case 3 -> createExecutor(c); 
			case 5 -> createExecutor(c); 
			case 6 -> createExecutor(c); 
			case 7 -> createExecutor(c); 
			case 8 -> createExecutor(c); 
			// Id 4 is the only id that does not yield an ExecutorHolder.
			case 4 -> AnalyticsConnectorRegistrar._lambda$getComponents$0(c);
			
			// Ids outside 0 to 8 still produce an executor, through createExecutor's own default
			// branch.
			default -> createExecutor(c);
		};
	}


	/**
	 * Resolves an Executor from the container by a key pairing a qualifier class with
	 * Executor.class, so different qualifiers can return different executors; for example id 6
	 * uses ExecutorQualifierC.
	 */
	public final ExecutorHolder createExecutor(ComponentContainer c) {
		Executor executor = null;
		return switch (switchId) {
			case 0 -> {
				executor = (Executor) c.get(new SignaturePagerAdapter(ExecutorQualifierA.class, Executor.class));
				yield new ExecutorHolder((Executor) executor);
			}
			case 1 -> {
				executor = (Executor) c.get(new SignaturePagerAdapter(ExecutorQualifierC.class, Executor.class));				
				yield new ExecutorHolder((Executor) executor);
			}
			case 2 ->{
				executor = (Executor) c.get(new SignaturePagerAdapter(ExecutorQualifierB.class, Executor.class));
				yield new ExecutorHolder((Executor) executor);
			}
			case 3 -> {
				executor = (Executor) c.get(new SignaturePagerAdapter(ExecutorQualifierD.class, Executor.class));
				yield new ExecutorHolder((Executor) executor);
			} 
			case 5 -> {
				executor = (Executor) c.get(new SignaturePagerAdapter(ExecutorQualifierA.class, Executor.class));
				yield new ExecutorHolder((Executor) executor);
			}
			case 6 -> {
				executor = (Executor) c.get(new SignaturePagerAdapter(ExecutorQualifierC.class, Executor.class));				
				yield new ExecutorHolder((Executor) executor);
			}
			case 7 ->{
				executor = (Executor) c.get(new SignaturePagerAdapter(ExecutorQualifierB.class, Executor.class));
				yield new ExecutorHolder((Executor) executor);
			}
			// Covers id 8 and every id without its own case, including 4 if this method is called
			// directly.
			default -> {
				executor = (Executor) c.get(new SignaturePagerAdapter(ExecutorQualifierD.class, Executor.class));
				yield new ExecutorHolder((Executor) executor);
			} 
		};
		
	}
	
	
	
	/**
	 * Ready-made instances that can be registered without allocating a factory per use.
	 */
	public final static ExecutorComponentFactory executorFactory0 = new ExecutorComponentFactory(0);
	public final static ExecutorComponentFactory executorFactory1 = new ExecutorComponentFactory(1);
	public final static ExecutorComponentFactory executorFactory2 = new ExecutorComponentFactory(2);
	public final static ExecutorComponentFactory executorFactory3 = new ExecutorComponentFactory(3);
	public final static ExecutorComponentFactory executorFactory5 = new ExecutorComponentFactory(5);
	public final static ExecutorComponentFactory executorFactory6 = new ExecutorComponentFactory(6);
	public final static ExecutorComponentFactory executorFactory7 = new ExecutorComponentFactory(7);
	public final static ExecutorComponentFactory executorFactory8 = new ExecutorComponentFactory(8);
}
