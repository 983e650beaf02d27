/*
 * Action tagged REVERSE_Y that carries an integer count, stored as given with no range check.
 */
package com.td.erp.action;

public class ReverseY extends Action{
	private int mReverseYTimes;

	public ReverseY(int times) {
		super(ActionType.REVERSE_Y);
		this.mReverseYTimes = times;
	}
	
	public int getReverseYTimes(){
		return this.mReverseYTimes;
	}
	
	public void setReverseYTimes(int times){
		this.mReverseYTimes = times;
	}

}
