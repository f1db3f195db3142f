-- Makes german_db: sqlite3 german_db < german_db.sql (from this folder, with no german_db there yet).
-- DatabaseAccess reads the columns by position, so their order is fixed.
CREATE TABLE LevelOneDB (id INTEGER PRIMARY KEY, level_one_name TEXT, level_one_code TEXT);
CREATE TABLE LevelTwoDB (id INTEGER PRIMARY KEY, flag_detail TEXT, level_one_code TEXT, level_two_name TEXT, level_two_code TEXT);
CREATE TABLE LevelThreeDB (id INTEGER PRIMARY KEY, level_three_code TEXT, level_three_name TEXT, level_tow_code TEXT);
CREATE TABLE LessonDB (id INTEGER PRIMARY KEY, lesson_code TEXT, lesson_name TEXT, level_code TEXT, max_score TEXT,
    lesson_note TEXT, score TEXT);
CREATE TABLE QuestionDB (id INTEGER PRIMARY KEY, answer_correct TEXT, answer_a TEXT, answer_b TEXT, answer_c TEXT,
    answer_d TEXT, answer_note TEXT, lesson_code TEXT, question_code TEXT, question_title TEXT, question_note TEXT,
    status_save TEXT);

INSERT INTO LevelOneDB (level_one_name, level_one_code) VALUES
    ('Beginner', 'A1'),
    ('Everyday German', 'A2');

-- Flag "1" leads straight to lessons; any other flag leads to level three.
INSERT INTO LevelTwoDB (flag_detail, level_one_code, level_two_name, level_two_code) VALUES
    ('1', 'A1', 'Greetings', 'A1G'),
    ('0', 'A1', 'Grammar', 'A1R'),
    ('1', 'A2', 'Food and drink', 'A2F');

INSERT INTO LevelThreeDB (level_three_code, level_three_name, level_tow_code) VALUES
    ('A1R1', 'Articles', 'A1R'),
    ('A1R2', 'The verb sein', 'A1R');

INSERT INTO LessonDB (lesson_code, lesson_name, level_code, max_score, score) VALUES
    ('L1', 'Hello and goodbye', 'A1G', '0', '0'),
    ('L2', 'Introducing yourself', 'A1G', '0', '0'),
    ('L3', 'der, die, das', 'A1R1', '0', '0'),
    ('L4', 'ich bin, du bist', 'A1R2', '0', '0'),
    ('L5', 'In the cafe', 'A2F', '0', '0');

INSERT INTO QuestionDB (answer_correct, answer_a, answer_b, answer_c, answer_d, lesson_code, question_code,
    question_title, status_save) VALUES
    ('Good morning', 'Good night', 'Good morning', 'Goodbye', 'Thank you', 'L1', 'Q1', 'Guten Morgen', '0'),
    ('Goodbye', 'Goodbye', 'Please', 'Hello', 'Sorry', 'L1', 'Q2', 'Auf Wiedersehen', '0'),
    ('Thank you', 'Yes', 'No', 'Thank you', 'Welcome', 'L1', 'Q3', 'Danke', '0'),
    ('My name is', 'My name is', 'I live in', 'I am from', 'I like', 'L2', 'Q4', 'Ich heiße ...', '0'),
    ('I come from', 'I go to', 'I come from', 'I want', 'I have', 'L2', 'Q5', 'Ich komme aus ...', '0'),
    ('How are you?', 'Where are you?', 'Who are you?', 'How are you?', 'How old are you?', 'L2', 'Q6',
        'Wie geht es dir?', '0'),
    ('der', 'der', 'die', 'das', 'den', 'L3', 'Q7', '___ Mann', '0'),
    ('die', 'der', 'die', 'das', 'dem', 'L3', 'Q8', '___ Frau', '0'),
    ('das', 'der', 'die', 'das', 'des', 'L3', 'Q9', '___ Kind', '0'),
    ('bin', 'bist', 'ist', 'bin', 'sind', 'L4', 'Q10', 'Ich ___ müde.', '0'),
    ('bist', 'bist', 'bin', 'seid', 'ist', 'L4', 'Q11', 'Du ___ nett.', '0'),
    ('sind', 'ist', 'sind', 'seid', 'bin', 'L4', 'Q12', 'Wir ___ hier.', '0'),
    ('coffee', 'tea', 'water', 'coffee', 'juice', 'L5', 'Q13', 'der Kaffee', '0'),
    ('the bill', 'the menu', 'the bill', 'the table', 'the cup', 'L5', 'Q14', 'die Rechnung', '0'),
    ('cake', 'bread', 'cheese', 'soup', 'cake', 'L5', 'Q15', 'der Kuchen', '0');
