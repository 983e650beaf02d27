/*
 * Action tagged ROTATE that carries an integer rotation count, stored as given with no range
 * check.
 */
package com.td.erp.action;

public class RotateAction extends Action{

	private int mRotateTimes;
	
	public RotateAction(int times){
		super(ActionType.ROTATE);
		this.mRotateTimes = times;
	}
	
	public int getRotateTimes(){
		return mRotateTimes;
	}
	
	public void setRotateTimes(int times){
		this.mRotateTimes = times;
	}

}
