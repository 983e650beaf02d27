/*
 * Action tagged CONTRAST that carries a float degree, stored as given and changeable later.
 */
package com.td.erp.action;

public class ContrastAction extends Action{
	
	private float mDegree;
	
	public ContrastAction(float degree){
		super(ActionType.CONTRAST);
		this.mDegree = degree;
	}
	
	public float getDegree(){
		return mDegree;
	}
	
	public void setDegree(float degree){
		this.mDegree = degree;
	}

}
