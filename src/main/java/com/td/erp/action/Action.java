/*
 * Abstract base that keeps one ActionType, fixed by the subclass at construction, and returns it
 * through getActionType.
 */
package com.td.erp.action;

public abstract class Action implements Cloneable{
	
	private ActionType mCurrentActionType;
	
	public Action(ActionType type){
		this.mCurrentActionType = type;
	}
	
	public ActionType getActionType(){
		return this.mCurrentActionType;
	}
	
	public enum  ActionType{
		DEFAULT,
		ROTATE,
		DRAW_LINE,
		REVERSE_X,
		REVERSE_Y,
		CONTRAST,
		BRIGHTNESS
	}

}
