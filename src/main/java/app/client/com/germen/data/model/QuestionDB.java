/*
 * Plain holder for one question row as text fields, filled through setters and read by the quiz
 * screen, which builds its pages, marks its answers and counts its score from these values.
 */
package app.client.com.germen.data.model;

/**
 * One question of a lesson: its title, four answers and the text of the right one. statusSave is
 * "1" while the question is among the favorites.
 */
public class QuestionDB {
    /**
     * answerCorrect holds the full text of the right answer rather than a letter, so the quiz
     * finds the right choice by comparing it with each of answersA to answersD; if two answers
     * share that text, both are marked right.
     */
    private String lessonCode, questionCode, questionTitle, answersA, answersB, answersC, answersD,
            statusSave, answerCorrect;

    public void setLessonCode(String lessonCode) {
        this.lessonCode = lessonCode;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getAnswersA() {
        return answersA;
    }

    public void setAnswersA(String answersA) {
        this.answersA = answersA;
    }

    public String getAnswersB() {
        return answersB;
    }

    public void setAnswersB(String answersB) {
        this.answersB = answersB;
    }

    public String getAnswersC() {
        return answersC;
    }

    public void setAnswersC(String answersC) {
        this.answersC = answersC;
    }

    public String getAnswersD() {
        return answersD;
    }

    public void setAnswersD(String answersD) {
        this.answersD = answersD;
    }

    public String getStatusSave() {
        return statusSave;
    }

    /**
     * Changes only this copy; the quiz calls it right after saveFavorites so that coming back to
     * the page shows the heart in its new state.
     */
    public void setStatusSave(String statusSave) {
        this.statusSave = statusSave;
    }

    public String getAnswerCorrect() {
        return answerCorrect;
    }

    public void setAnswerCorrect(String answerCorrect) {
        this.answerCorrect = answerCorrect;
    }
}
