/*
 * Records a MOTIVATION_PROGRAM feed event holding a program type and its text. The constructor
 * sets the event type through the base class. Both fields are protected, so subclasses and classes
 * in the same package can read them directly.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.api.entity.myprograms.MyProgramType;
import com.ralberex.feedpersistence.entities.FeedEventType;

public class MyProgramUpdateFeedEntity extends BaseFeedEntity {

    protected MyProgramType programType;

    protected String programText;

    public MyProgramUpdateFeedEntity() {
        super(FeedEventType.MOTIVATION_PROGRAM);
    }

    public MyProgramType getProgramType() {
        return programType;
    }

    public void setProgramType(MyProgramType programType) {
        this.programType = programType;
    }

    public String getProgramText() {
        return programText;
    }

    public void setProgramText(String programText) {
        this.programText = programText;
    }

    /**
     * Prints the inherited slug along with both fields; programText is written without the quotes
     * that surround slug.
     */
    @Override
    public String toString() {
        return "MyProgramUpdateFeedEntity{" +
                "slug='" + slug + '\'' +
                ", programType=" + programType +
                ", programText=" + programText +
                '}';
    }
}
