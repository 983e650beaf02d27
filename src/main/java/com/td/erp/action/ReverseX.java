/*
 * Action tagged REVERSE_X that carries an integer count, stored as given with no range check.
 */
package com.td.erp.action;

public class ReverseX extends Action{

	private int mReverseXTimes;

	public ReverseX(int times) {
		super(ActionType.REVERSE_X);
		this.mReverseXTimes = times;
	}
	
	public int getReverseXTimes(){
		return this.mReverseXTimes;
	}
	
	public void setReverseXTimes(int times){
		this.mReverseXTimes = times;
	}

}
