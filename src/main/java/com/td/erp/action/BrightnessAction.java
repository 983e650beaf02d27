/*
 * Action tagged BRIGHTNESS that carries an integer degree, stored as given and changeable through
 * its setter.
 */
package com.td.erp.action;

public class BrightnessAction extends Action{
	
	private int mDegree;
	
	public BrightnessAction(int degree){
		super(ActionType.BRIGHTNESS);
		this.mDegree = degree;
	}
	
	public int getDegree(){
		return this.mDegree;
	}
	
	public void setDegree(int degree){
		this.mDegree = degree;
	}
	

}
