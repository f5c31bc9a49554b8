/*
 * Creates one pay channel per pay type name by reflection and keeps it in a static map. Later
 * calls with the same name return the cached instance, whatever class name they pass. Failures are
 * logged and give null.
 */
package com.fentenix.alpha.sdk.main;

import com.fentenix.alpha.log.Logger;
import com.fentenix.alpha.interfaces.PayChannelInterface;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * 插件工厂类
 */
class HubFactory {
		
	private static HubFactory instance;
	/**
	 * Maps a pay type name to its PayChannelInterface instance.
	 */
	private static HashMap cache = new HashMap();
	private String className = HubFactory.class.getSimpleName();
	
	private HubFactory(){ }
	
	public static synchronized HubFactory getInstance(){
		if(instance == null) instance = new HubFactory();
		return instance;
	}
	
	public PayChannelInterface creatPayChannel(String payTypeName, String payTypeClassName){		
		PayChannelInterface channel = (PayChannelInterface) HubFactory.cache.get(payTypeName);
		if(channel == null){	//如果为空就实例化
			try{				
				Class c = Class.forName(payTypeClassName);
				Constructor[] cons = c.getDeclaredConstructors();
				// Opens every declared constructor, private ones included. After this each one
				// reports accessible, so the loop below always takes the first constructor in
				// declared order.
				AccessibleObject.setAccessible(cons, true);			
				for(Constructor cc : cons){
					if(cc.isAccessible()){
						// Called with no arguments, so a first constructor that takes parameters
						// lands in the IllegalArgumentException branch.
						channel = (PayChannelInterface)cc.newInstance();
						break;
					}
				}
				//加入缓存
				HubFactory.cache.put(payTypeName, channel);
			}catch(ClassNotFoundException e){
				Logger.debug(this.className, "实例化支付插件" + payTypeClassName + "失败:类文件找不到");
				e.printStackTrace();
			}catch(InstantiationException e) {
				Logger.debug(this.className, "实例化支付插件" + payTypeClassName + "失败:实例化异常");
				e.printStackTrace();
			}catch(IllegalAccessException e) {
				Logger.debug(this.className, "实例化支付插件" + payTypeClassName + "失败:无法访问当前类/方法异常 IllegalAccessException");
				e.printStackTrace();
			}catch(IllegalArgumentException e) {
				Logger.debug(this.className, "实例化支付插件" + payTypeClassName + "失败:参数错误异常");
				e.printStackTrace();		
			}catch(InvocationTargetException e) {
				Logger.debug(this.className, "实例化支付插件" + payTypeClassName + "失败:构造方法内部异常 InvocationTargetException");
				e.printStackTrace();
			}				
		}	
		// Null when any of the caught exceptions occurred; since nothing was cached then, the next
		// call tries again.
		return channel;						
	}	
}
